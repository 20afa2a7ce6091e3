/*
 * Toggles the opened state of the tapped row in ChooseActivity's second list, refreshes that list,
 * and moves selectedCount to match.
 */
package com.evroren.location.incoming;

import android.view.View;
import android.widget.AdapterView;

import com.evroren.location.common.model.Record;

final class ChooseActivitySecondListClickListener
  implements AdapterView.OnItemClickListener
{
  final ChooseActivity activity;

  ChooseActivitySecondListClickListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ((Record)this.activity.secondRecords.get(paramInt)).setOpened(!((Record)this.activity.secondRecords.get(paramInt)).isOpened());
    this.activity.secondAdapter.notifyDataSetChanged();
    // The count follows the new state. Opening a row adds one and closing it takes one away, so
    // two taps on the same row leave the count unchanged.
    if (((Record)this.activity.secondRecords.get(paramInt)).isOpened())
      this.activity.selectedCount++;
    else
      this.activity.selectedCount--;
  }
}
