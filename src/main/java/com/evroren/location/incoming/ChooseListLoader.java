/*
 * Runs off the UI thread to load SMS conversations into ChooseActivity.secondRecords, then posts
 * message 432 to the activity's handler.
 */
package com.evroren.location.incoming;

import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.common.model.Record;

import java.util.List;

final class ChooseListLoader implements Runnable {
    final ChooseActivity activity;

    ChooseListLoader(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<Record> smsRecords = PhoneDataHelper.loadSmsConversations(this.activity);
        if (smsRecords != null) {
            this.activity.secondRecords.addAll(smsRecords);
        }
        // Sent even when loadSmsConversations returns null and nothing was added.
        this.activity.handler.sendEmptyMessage(432);
    }
}
