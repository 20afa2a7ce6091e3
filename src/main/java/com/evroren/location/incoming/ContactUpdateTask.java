/*
 * Loads the contacts into the service's shared contacts field and updates each contact name using
 * the service's isAdd flag. It then posts message 101 to contactUpdater, which
 * ContactUpdateHandler answers.
 */
package com.evroren.location.incoming;

import android.os.Message;

import com.evroren.location.common.model.Spot;
import com.evroren.location.contacts.PhoneDataHelper;

final class ContactUpdateTask implements Runnable {
    final UpdateContactService service;

    ContactUpdateTask(UpdateContactService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.contacts = PhoneDataHelper.loadContacts(this.service);
        for (int i = 0; this.service.contacts != null && i < this.service.contacts.size(); ++i) {
            Spot spot = this.service.contacts.get(i);
            // The flag is checked before each contact, so setting updateRunning leaves the
            // remaining contacts untouched.
            if (this.service.updateRunning) {
                break;
            }
            PhoneDataHelper.updateContactName(this.service, spot, this.service.isAdd);
        }
        // Message 101 is posted even if the list was null or the loop stopped early.
        Message msg = new Message();
        msg.what = 101;
        this.service.contactUpdater.sendMessage(msg);
    }
}
