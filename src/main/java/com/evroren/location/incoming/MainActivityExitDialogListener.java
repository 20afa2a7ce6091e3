/*
 * Closes MainActivity when a button on the exit dialog is pressed.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

final class MainActivityExitDialogListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainActivityExitDialogListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
