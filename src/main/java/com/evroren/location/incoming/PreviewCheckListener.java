/*
 * Stores the checkbox state through Prefs.setCenter, then calls applyStyle so the preview follows
 * the new setting.
 */
package com.evroren.location.incoming;

import android.view.View;
import android.widget.CheckBox;

import com.evroren.location.contacts.Prefs;

final class PreviewCheckListener
        implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewCheckListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a CheckBox, or the cast throws.
        Prefs.setCenter(this.activity, ((CheckBox) view).isChecked());
        this.activity.applyStyle();
    }
}
