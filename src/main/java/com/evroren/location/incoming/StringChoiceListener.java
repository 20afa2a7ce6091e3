/*
 * Dialog choice handler for the auto-update type. It saves the chosen index, reschedules the alarm
 * and writes the chosen option's text into the last row of updateItems, so that row has to stay
 * last. It then refreshes the list and dismisses the dialog.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

import com.evroren.location.common.model.DetailInfo;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.Prefs;

final class StringChoiceListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final String[] options;

    StringChoiceListener(MainActivity paramMainActivity, String[] paramArrayOfString) {
        this.activity = paramMainActivity;
        options = paramArrayOfString;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int which) {
        Prefs.setAutoUpdateType(this.activity, which);
        PhoneDataHelper.scheduleAlarm(this.activity);
        ((DetailInfo) activity.updateItems.get(activity.updateItems.size() - 1))
                .setDescription(options[which] + "");
        activity.updateAdapter.notifyDataSetChanged();
        this.activity.alertDialog.dismiss();
    }
}
