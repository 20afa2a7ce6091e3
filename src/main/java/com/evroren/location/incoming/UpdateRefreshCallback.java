/*
 * Ignores the status it receives and only calls MainActivity.saveOnlineConfig.
 */
package com.evroren.location.incoming;

import android.ad.bj;

final class UpdateRefreshCallback implements bj {
    final MainActivity activity;

    UpdateRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int status) {
        MainActivity.saveOnlineConfig(this.activity);
    }
}
