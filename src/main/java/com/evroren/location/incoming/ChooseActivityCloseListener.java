/*
 * Closes the ChooseActivity when its view is clicked.
 */
package com.evroren.location.incoming;

import android.view.View;

final class ChooseActivityCloseListener
  implements View.OnClickListener
{
  final ChooseActivity activity;

  ChooseActivityCloseListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
