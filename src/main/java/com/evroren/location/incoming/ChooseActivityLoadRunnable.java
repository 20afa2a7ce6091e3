/*
 * Loads the phone's contacts into ChooseActivity's first list, then tells the activity's handler
 * that loading is done.
 */
package com.evroren.location.incoming;

import java.util.List;

import com.evroren.location.contacts.PhoneDataHelper;

final class ChooseActivityLoadRunnable
  implements Runnable
{
  final ChooseActivity activity;

  ChooseActivityLoadRunnable(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void run()
  {
    List localList = PhoneDataHelper.loadPhoneContacts(this.activity);
    if (localList != null)
      this.activity.firstRecords.addAll(localList);
    // Message 431 is sent even when nothing was loaded, so the handler hears of every finished
    // run.
    this.activity.handler.sendEmptyMessage(431);
  }
}
