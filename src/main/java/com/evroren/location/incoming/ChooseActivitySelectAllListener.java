/*
 * Flips ChooseActivity's select-all state and applies it to every row of all three record lists,
 * then redraws all three lists and the select-all control.
 */
package com.evroren.location.incoming;

import android.view.View;

import com.evroren.location.common.model.Record;

final class ChooseActivitySelectAllListener
  implements View.OnClickListener
{
  final ChooseActivity activity;

  ChooseActivitySelectAllListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The flag is flipped first, so each row is set to the new state rather than toggled on its
    // own. A list with mixed rows ends up all the same.
    this.activity.allSelected = !this.activity.allSelected;
    for (int i = 0; (this.activity.firstRecords != null) && (i < this.activity.firstRecords.size()); i++)
      ((Record)this.activity.firstRecords.get(i)).setOpened(this.activity.allSelected);
    int j = 0;
    while (true)
    {
      // A null record list is skipped instead of failing, and the next list is handled.
      if ((this.activity.secondRecords != null) && (j < this.activity.secondRecords.size()))
      {
        ((Record)this.activity.secondRecords.get(j)).setOpened(this.activity.allSelected);
        j++;
        continue;
      }
      int k = 0;
      while (true)
      {
        if ((this.activity.thirdRecords != null) && (k < this.activity.thirdRecords.size()))
        {
          ((Record)this.activity.thirdRecords.get(k)).setOpened(this.activity.allSelected);
          k++;
          continue;
        }
        // All three adapters are notified only after every list is updated, so each list redraws
        // just once.
        this.activity.firstAdapter.notifyDataSetChanged();
        this.activity.secondAdapter.notifyDataSetChanged();
        this.activity.thirdAdapter.notifyDataSetChanged();
        this.activity.refreshSelectAll();
        return;
      }
    }
  }
}
