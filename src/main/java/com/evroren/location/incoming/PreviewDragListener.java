/*
 * Lets the user drag the preview view around the screen. ACTION_DOWN measures the view, centres it
 * when the center setting is on and records the start point. Each ACTION_MOVE shifts the left and
 * top margins of target by the finger's movement, clamps them to the screen and sets new layout
 * params. The margins stay on target, where PreviewActivity.saveMargins can store them.
 */
package com.evroren.location.incoming;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evroren.location.contacts.Prefs;

final class PreviewDragListener implements View.OnTouchListener {
    final PreviewActivity activity;
    PreviewActivity target;
    /**
     * The top of the window's visible frame, taken on each ACTION_DOWN and subtracted from the
     * vertical limit in ACTION_MOVE.
     */
    int statusBarTop;
    DisplayMetrics metrics;

    PreviewDragListener(PreviewActivity activity, PreviewActivity target, DisplayMetrics displayMetrics) {
        this.activity = activity;
        this.target = target;
        this.metrics = displayMetrics;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each new touch calls enableExitPrompt before the size of the view is read.
                PreviewActivity.enableExitPrompt(this.target);
                this.activity.viewWidth = this.activity.previewView.getWidth();
                this.activity.viewHeight = this.activity.previewView.getHeight();
                if (Prefs.isCenter(this.activity)) {
                    this.activity.centerView();
                }
                this.target.dragStartX = (int) motionEvent.getRawX();
                this.target.dragStartY = (int) motionEvent.getRawY();
                Rect rect = new Rect();
                this.target.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                this.statusBarTop = rect.top;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Each offset is measured from the previous event, and the start point then moves
                // to the current one, so every move adds only its own step.
                int offsetX = (int) motionEvent.getRawX() - this.target.dragStartX;
                int offsetY = (int) motionEvent.getRawY() - this.target.dragStartY;
                this.target.dragStartX = (int) motionEvent.getRawX();
                this.target.dragStartY = (int) motionEvent.getRawY();
                // In center mode the left margin is left alone and only vertical movement applies.
                if (!Prefs.isCenter(this.activity)) {
                    this.target.leftMargin += offsetX;
                    if (this.target.leftMargin < 0) {
                        this.target.leftMargin = 0;
                    }
                    // The view is kept fully on screen: with screenWidth 1080 and viewWidth 300, a
                    // left margin of 900 is cut back to 780.
                    if (this.target.leftMargin > this.target.screenWidth - this.target.viewWidth) {
                        this.target.leftMargin = this.target.screenWidth - this.target.viewWidth;
                    }
                }
                this.target.topMargin += offsetY;
                if (this.target.topMargin < 0) {
                    this.target.topMargin = 0;
                }
                // With screenHeight 1920, statusBarTop 60 and viewHeight 200, the top margin is
                // capped at 1660.
                if (this.target.topMargin > this.target.screenHeight - this.statusBarTop - this.target.viewHeight) {
                    this.target.topMargin = this.target.screenHeight - this.statusBarTop - this.target.viewHeight;
                }
                // New wrap-content params replace the old ones on every move, carrying only the
                // two margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = this.target.leftMargin;
                layoutParams.topMargin = this.target.topMargin;
                this.target.previewView.setLayoutParams(layoutParams);
            }
        }
        // Returning false leaves the touch to the view, which the layout makes clickable so that
        // it takes ACTION_DOWN and the moves that follow come here.
        return false;
    }
}
