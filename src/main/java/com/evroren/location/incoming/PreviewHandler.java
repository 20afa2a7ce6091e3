/*
 * Shows the preview once message 232 arrives, calling applyStyle before making previewView visible
 * so it first appears already styled.
 */
package com.evroren.location.incoming;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PreviewHandler extends Handler {
    final PreviewActivity activity;

    PreviewHandler(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 232: {
                this.activity.applyStyle();
                this.activity.previewView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
