/*
 * Click handler that opens ChooseActivity with an explicit intent carrying no extras, then
 * dismisses the main activity's dialog.
 */
package com.evroren.location.incoming;

import android.content.Intent;
import android.view.View;

final class OpenChooseListener implements View.OnClickListener {

    final MainActivity activity;

    OpenChooseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ChooseActivity.class);
        this.activity.startActivity(intent);
        this.activity.dialog.dismiss();
    }
}
