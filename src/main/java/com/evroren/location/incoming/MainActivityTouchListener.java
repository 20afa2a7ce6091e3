package com.evroren.location.incoming;

import android.view.MotionEvent;
import android.view.View;

/**
 * Watches touches on MainActivity's view and records the screen position of each touch in startX
 * and startY.
 */
final class MainActivityTouchListener
  implements View.OnTouchListener
{
  final MainActivity activity;

  MainActivityTouchListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // A touch outside the popup dismisses it.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_OUTSIDE)
      this.activity.popupWindow.dismiss();
    this.activity.startX = paramMotionEvent.getRawX();
    this.activity.startY = paramMotionEvent.getRawY();
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
