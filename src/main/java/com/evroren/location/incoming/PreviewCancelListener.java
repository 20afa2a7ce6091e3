/*
 * A dialog button that finishes PreviewActivity without calling saveMargins, so a dragged position
 * is dropped.
 */
package com.evroren.location.incoming;

import android.content.DialogInterface;

final class PreviewCancelListener
        implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    PreviewCancelListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.activity.finish();
    }
}
