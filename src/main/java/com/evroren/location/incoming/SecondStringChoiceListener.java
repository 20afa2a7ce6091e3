package com.evroren.location.incoming;

import android.content.DialogInterface;

import com.evroren.location.common.model.DetailInfo;
import com.evroren.location.contacts.Prefs;

/**
 * Stores the chosen auto-update DB type. The row at index 1 of updateItems shows the choice, so it
 * must stay there.
 */
final class SecondStringChoiceListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final String[] options;

    SecondStringChoiceListener(MainActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Prefs.setAutoUpdateDBType(this.activity, which);
        ((DetailInfo) this.activity.updateItems.get(1)).setDescription(
                this.options[which] + "");
        this.activity.updateAdapter.notifyDataSetChanged();
        this.activity.alertDialog.dismiss();
    }
}
