package com.evroren.location.incoming;

import android.content.DialogInterface;

import com.evroren.location.contacts.Prefs;

/**
 * Sets "getUnknown" off and reloads the update items. refreshAreaItems runs only while
 * Prefs.isContactPoped is false.
 */
final class UnknownCallerDisableListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    UnknownCallerDisableListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Prefs.saveBoolean(this.activity, "getUnknown", false);
        this.activity.loadUpdateItems();
        if (!Prefs.isContactPoped(this.activity)) {
            MainActivity.refreshAreaItems(this.activity);
        }
    }
}
