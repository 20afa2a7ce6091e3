/*
 * Click handler that dismisses the activity's popup window and then opens the about view through
 * showAbout.
 */
package com.evroren.location.incoming;

import android.view.View;

final class MainDismissClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainDismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.popupWindow.dismiss();
        this.activity.showAbout(this.activity);
    }

}
