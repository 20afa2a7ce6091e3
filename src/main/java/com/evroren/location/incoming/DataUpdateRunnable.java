/*
 * Background body of a data update: it calls UpdateHelper.downloadDataFile for the activity's
 * latestVersion and posts the Boolean result to the activity's checker handler as a message with
 * what set to 1.
 */
package com.evroren.location.incoming;

import android.os.Message;

import com.evroren.location.contacts.UpdateHelper;

final class DataUpdateRunnable implements Runnable {

    final DataUpdateClickListener listener;

    DataUpdateRunnable(DataUpdateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean flag = UpdateHelper.downloadDataFile(
                listener.activity, listener.activity.latestVersion);
        Message message = new Message();
        message.what = 1;
        message.obj = Boolean.valueOf(flag);
        listener.activity.checker.sendMessage(message);
    }
}
