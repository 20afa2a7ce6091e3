/*
 * Click handler that passes its stored context to two static calls on android.ad.e, in that fixed
 * order, on each click.
 */
package com.evroren.location.contacts;

import android.content.Context;
import android.view.View;

final class AdClickListener implements View.OnClickListener {

    private final Context context;

    AdClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        android.ad.e.a(context);
        android.ad.e.b(context);
    }
}
