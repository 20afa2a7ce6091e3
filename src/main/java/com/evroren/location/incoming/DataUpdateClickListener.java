/*
 * Dialog button handler that starts a data update: it shows a modal progress dialog on the
 * activity, keeps it in progressDialog, and runs the download on a new background thread.
 */
package com.evroren.location.incoming;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class DataUpdateClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DataUpdateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.progressDialog = ProgressDialog.show(this.activity, null,
                "数据更新中...");
        new Thread(new DataUpdateRunnable(this)).start();
    }

}
