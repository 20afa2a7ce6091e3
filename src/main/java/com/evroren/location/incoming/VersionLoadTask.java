/*
 * Reads the local data version and fetches the latest one on a worker thread, then schedules
 * MainHandler's message 0 to compare them.
 */
package com.evroren.location.incoming;

import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.UpdateHelper;

final class VersionLoadTask implements Runnable {
    final MainActivity activity;

    VersionLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.dbVersion = PhoneDataHelper.latestDataVersion();
        this.activity.latestVersion = UpdateHelper.fetchLatestVersion(this.activity);
        // Both versions are assigned before the refresh is posted, so the comparison sees both
        // values.
        this.activity.checker.scheduleRefresh();
    }
}
