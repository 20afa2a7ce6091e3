/*
 * Dialog choice handler for text size: the chosen index picks a value from the given array, which
 * is saved under "textSize"; the dialog is then dismissed and the activity reapplies its text
 * settings.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

import com.evroren.location.contacts.Prefs;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final int[] values;

    TextSizeChoiceListener(MainActivity activity, int[] values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Prefs.saveInt(this.activity, "textSize", this.values[which]);
        this.activity.alertDialog.dismiss();
        this.activity.applyTextSettings();
    }
}
