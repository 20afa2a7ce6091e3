/*
 * Holds a text value and, when run, passes it with MainActivity to
 * UpdateHelper.updatePhoneLocation.
 */
package com.evroren.location.incoming;

import com.evroren.location.contacts.UpdateHelper;

final class MainActivityMessageRunnable
  implements Runnable
{
  private final String text;
  final MainActivity activity;

  MainActivityMessageRunnable(MainActivity paramMainActivity, String paramString)
  {
    this.activity = paramMainActivity;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    UpdateHelper.updatePhoneLocation(this.activity, this.text);
  }
}
