/*
 * Touch listener that stores each event's raw screen position on the activity and sets menuOpen
 * when that point is within one menu-button width and height of startX and startY.
 */
package com.evroren.location.incoming;

import android.view.MotionEvent;
import android.view.View;

final class TouchPositionListener implements View.OnTouchListener {

    final MainActivity activity;

    TouchPositionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.lastX = motionEvent.getRawX();
        activity.lastY = motionEvent.getRawY();

        float dx = Math.abs(activity.startX - activity.lastX);
        float dy = Math.abs(activity.startY - activity.lastY);

        int width = activity.menuButton.getWidth();
        int height = activity.menuButton.getHeight();

        // For example, a 100x40 button with a touch 30 px right and 50 px below the start gives dx
        // 30 and dy 50, so menuOpen becomes false.
        if (dx >= 0f && dx <= width && dy >= 0f && dy <= height) {
            activity.menuOpen = true;
        } else {
            activity.menuOpen = false;
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
