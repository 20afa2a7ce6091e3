package com.evroren.location.incoming;

import android.content.DialogInterface;

import com.evroren.location.contacts.Prefs;

/**
 * Sets "getUnknown" on and reloads the update items. refreshAreaItems runs only while
 * Prefs.isContactPoped is false.
 */
final class UnknownCallerEnableListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    UnknownCallerEnableListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Prefs.saveBoolean(this.activity, "getUnknown", true);
        this.activity.loadUpdateItems();
        if (!Prefs.isContactPoped(this.activity)) {
            MainActivity.refreshAreaItems(this.activity);
        }
    }
}
