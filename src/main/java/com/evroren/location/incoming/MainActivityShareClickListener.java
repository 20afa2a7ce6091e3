/*
 * Dismisses MainActivity's popup menu and shares a short recommendation of the app through
 * Prefs.shareText. The message holds the app's name and the update URL from Prefs.
 */
package com.evroren.location.incoming;

import android.view.View;

import com.evroren.location.R;
import com.evroren.location.contacts.Prefs;

final class MainActivityShareClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  MainActivityShareClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    String text = "为您分享一款给力的来电归属地软件--" + this.activity.getResources().getString(R.string.app_name) + "，一切仅在掌握中。下载地址是：" + Prefs.getUpdateUrl(this.activity);
    Prefs.shareText(this.activity, text);
  }
}
