/*
 * Runs off the UI thread to load the call log into ChooseActivity.thirdRecords, then posts message
 * 433 to the activity's handler.
 */
package com.evroren.location.incoming;

import java.util.List;

import com.evroren.location.common.model.Record;
import com.evroren.location.contacts.PhoneDataHelper;

final class ChooseAreaLoader implements Runnable {
    final ChooseActivity activity;

    ChooseAreaLoader(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<Record> callLogs = PhoneDataHelper.loadCallLog(this.activity);
        if (callLogs != null) {
            this.activity.thirdRecords.addAll(callLogs);
        }
        // The message is sent even when loadCallLog returns null and nothing was added.
        this.activity.handler.sendEmptyMessage(433);
    }
}
