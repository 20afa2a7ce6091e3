/*
 * Dismisses MainActivity's popup menu, then passes the activity to a_2.a.
 */
package com.evroren.location.incoming;

import android.view.View;

import com.feedback.a_2;

final class MainActivityFeedbackClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  MainActivityFeedbackClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    a_2.a(this.activity);
  }
}
