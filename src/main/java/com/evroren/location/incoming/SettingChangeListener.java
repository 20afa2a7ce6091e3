/*
 * Setting callback that stores the received int as the text color preference, then has the main
 * activity reapply its text settings so the new color shows at once.
 */
package com.evroren.location.incoming;

import com.evroren.location.contacts.Prefs;
import com.evroren.location.contacts.SettingListener;

final class SettingChangeListener implements SettingListener {

    final MainActivity activity;

    SettingChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSettingChanged(int paramInt) {
        Prefs.setTextColor(this.activity, paramInt);
        this.activity.applyTextSettings();
    }
}
