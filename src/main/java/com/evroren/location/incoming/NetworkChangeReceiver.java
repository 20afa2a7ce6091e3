/*
 * Stops an error-number submission when connectivity changes. On each CONNECTIVITY_CHANGE
 * broadcast for which bt.e(context) is false, it requests a stop, shows a progress notification
 * and clears the updating state.
 */
package com.evroren.location.incoming;

import android.ad.bt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final UpdateErrorService service;

    NetworkChangeReceiver(UpdateErrorService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents, other actions and broadcasts where bt.e returns true all leave the
        // submission running.
        if (intent == null || !TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE") || bt.e(context)) {
            return;
        }
        int total = UpdateErrorService.pendingNumbers != null ? UpdateErrorService.pendingNumbers.size() : 0;
        // total is reported only while it exceeds currentIndex. With 10 numbers and index 4 the
        // call is formatProgress(10, 4), and with 4 and 4 it is formatProgress(0, 4).
        int count = total > UpdateErrorService.currentIndex ? total : 0;
        UpdateErrorService.requestStop();
        this.service.showNotification("网络不可用,当前已经提交 " + UpdateErrorService.formatProgress(count, UpdateErrorService.currentIndex), "请开启网络，点击重试", true);
        UpdateErrorService.endUpdating();
    }
}
