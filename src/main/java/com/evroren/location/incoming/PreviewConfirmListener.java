/*
 * A dialog button that keeps the dragged position: it calls saveMargins, then finishes
 * PreviewActivity.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

final class PreviewConfirmListener
        implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    PreviewConfirmListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        PreviewActivity.saveMargins(this.activity);
        this.activity.finish();
    }
}
