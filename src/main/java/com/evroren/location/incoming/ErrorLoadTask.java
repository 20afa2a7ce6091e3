/*
 * Loads the contacts and calls updateContactName with true for each of them. Unlike
 * ContactUpdateTask, it has no stop check and sends no message when done.
 */
package com.evroren.location.incoming;

import java.util.List;

import com.evroren.location.common.model.Spot;
import com.evroren.location.contacts.PhoneDataHelper;

final class ErrorLoadTask implements Runnable {
    final UpdateErrorService service;

    ErrorLoadTask(UpdateErrorService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        List<Spot> records = PhoneDataHelper.loadContacts(this.service);
        // A null list skips the loop entirely.
        for (int i = 0; records != null && i < records.size(); ++i) {
            Spot spot = records.get(i);
            PhoneDataHelper.updateContactName(this.service, spot, true);
        }
    }
}
