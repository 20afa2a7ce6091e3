/*
 * Turns an update-check status into the text for the settings list. Status 0 means a new version,
 * 1 none, and 2 or 3 a failure. mode decides whether the user sees anything.
 */
package com.evroren.location.incoming;

import android.ad.bj;
import android.ad.e;
import android.content.Context;
import android.os.Message;

import com.evroren.location.contacts.Prefs;

final class UpdateCheckCallback
implements bj {
    private final int mode;
    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void a(int status) {
        // This default text remains for any status not listed and for statuses 1 to 3 outside mode
        // 1.
        String text = "点击检测软件更新情况";
        String version = Prefs.getVersionName(this.activity);
        switch (status) {
            case 0: {
                text = "有新版本，当前版本" + version;
                // In mode 0 or 1, a newer version leads to a call of a(activity) on the object
                // from e.a.
                if (this.mode == 0 || this.mode == 1)
                    e.a((Context) this.activity).a(this.activity);
                break;
            }
            case 1: {
                // Only mode 1 shows toasts and detailed text, so in mode 0, status 1 still shows
                // the default text.
                if (this.mode == 1) {
                    text = "没有新版本，当前版本" + version;
                    MainActivity.showMessage(this.activity, "没有新版本");
                }
                break;
            }
            case 2: {
                if (this.mode == 1) {
                    text = "检测更新失败，当前版本" + version;
                    MainActivity.showMessage(this.activity, "连接网络失败,请重试");
                }
                break;
            }
            case 3: {
                if (this.mode == 1) {
                    text = "检测更新失败，当前版本" + version;
                    MainActivity.showMessage(this.activity, "检测更新失败");
                }
                break;
            }
        }
        // Always posts message 2 with the text, which MainHandler writes into row 3 of
        // updateItems.
        MainActivity.saveOnlineConfig(this.activity);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = "" + text;
        this.activity.checker.sendMessage(msg);
    }
}
