/*
 * Handles the confirm button in ChooseActivity. With nothing selected it shows a toast; otherwise
 * it submits through ChooseActivity.submitFeedback.
 */
package com.evroren.location.incoming;

import android.view.View;

final class ChooseActivityConfirmClickListener
  implements View.OnClickListener
{
  final ChooseActivity activity;

  ChooseActivityConfirmClickListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // selectedCount can fall below zero, so it is reset to 0 here before the "no item selected"
    // toast.
    if (this.activity.selectedCount <= 0)
    {
      this.activity.selectedCount = 0;
      ChooseActivity.toast(this.activity, "未选中任何条目");
    }
    else
    {
      ChooseActivity.submitFeedback(this.activity);
    }
  }
}
