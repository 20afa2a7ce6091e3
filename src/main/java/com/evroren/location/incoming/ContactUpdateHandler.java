/*
 * Reacts to the service's contact-sync messages 100 and 101. The first runs syncContacts and the
 * second runs notifySyncDone. Either one then stops the service unless a sync is running or
 * pending.
 */
package com.evroren.location.incoming;

import android.os.Handler;
import android.os.Message;

final class ContactUpdateHandler extends Handler {
    final UpdateContactService service;

    ContactUpdateHandler(UpdateContactService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100: {
                // With a null or empty contact list nothing runs, and the service is not stopped
                // here.
                if (this.service.contacts == null || this.service.contacts.size() <= 0) break;
                UpdateContactService.syncContacts(this.service);
                // stopSelf is reached only when neither syncing nor pendingSync is set.
                if (this.service.syncing || this.service.pendingSync) break;
                this.service.stopSelf();
                break;
            }
            case 101: {
                if (this.service.contacts == null || this.service.contacts.size() <= 0) break;
                UpdateContactService.notifySyncDone(this.service);
                if (this.service.syncing) break;
                if (this.service.pendingSync) break;
                this.service.stopSelf();
                break;
            }
        }
    }
}
