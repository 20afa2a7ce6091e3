/*
 * A dialog button listener for MainActivity that takes no action when pressed.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

final class MainActivityNoopDialogListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainActivityNoopDialogListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
