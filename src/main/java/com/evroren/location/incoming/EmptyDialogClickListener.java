/*
 * Dialog click handler whose onClick is empty, so a press runs no code of its own, whichever
 * button it is attached to.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    EmptyDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
