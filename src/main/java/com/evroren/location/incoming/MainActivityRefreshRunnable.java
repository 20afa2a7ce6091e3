/*
 * Downloads the data file through UpdateHelper, then sends message 3 to MainActivity's checker
 * handler to report that the run ended.
 */
package com.evroren.location.incoming;

import com.evroren.location.contacts.UpdateHelper;

final class MainActivityRefreshRunnable
  implements Runnable
{
  final MainActivity activity;

  MainActivityRefreshRunnable(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void run()
  {
    UpdateHelper.downloadDataFile(this.activity, null);
    this.activity.checker.sendEmptyMessage(3);
  }
}
