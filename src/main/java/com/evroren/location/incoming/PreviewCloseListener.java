/*
 * Saves the preview margins, then finishes the activity, so the save happens before the screen
 * closes.
 */
package com.evroren.location.incoming;

import android.view.View;

final class PreviewCloseListener
        implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewCloseListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreviewActivity.saveMargins(this.activity);
        this.activity.finish();
    }
}
