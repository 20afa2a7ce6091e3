/*
 * Saves the location of OutCallReceiver.lastNumber through UpdateHelper on a worker thread. The
 * static fields are read when run starts, so the values at that moment are used.
 */
package com.evroren.location.incoming;

import com.evroren.location.contacts.UpdateHelper;

final class OutCallSaveTask implements Runnable {
    final OutCallReceiver receiver;

    OutCallSaveTask(OutCallReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        UpdateHelper.updatePhoneLocation(OutCallReceiver.appContext, OutCallReceiver.lastNumber);
    }
}
