/*
 * Toggles the opened state of the tapped row in ChooseActivity's first list, refreshes that list,
 * and moves selectedCount to match.
 */
package com.evroren.location.incoming;

import android.view.View;
import android.widget.AdapterView;

import com.evroren.location.common.model.Record;

final class ChooseActivityFirstListClickListener
  implements AdapterView.OnItemClickListener
{
  final ChooseActivity activity;

  ChooseActivityFirstListClickListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ((Record)this.activity.firstRecords.get(paramInt)).setOpened(!((Record)this.activity.firstRecords.get(paramInt)).isOpened());
    this.activity.firstAdapter.notifyDataSetChanged();
    // The count follows the new state. Opening a row adds one and closing it takes one away, so
    // two taps on the same row leave the count unchanged.
    if (((Record)this.activity.firstRecords.get(paramInt)).isOpened())
      this.activity.selectedCount++;
    else
      this.activity.selectedCount--;
  }
}
