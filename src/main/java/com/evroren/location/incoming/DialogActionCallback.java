/*
 * Maps a dialog choice to an action. Choices 0 and 3 finish MainActivity, choice 1 calls f() on
 * the object from e.a, and any other value is ignored.
 */
package com.evroren.location.incoming;

import android.ad.br;
import android.ad.e;
import android.content.Context;

final class DialogActionCallback implements br {
    final MainActivity activity;

    DialogActionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int choice) {
        switch (choice) {
            case 0: {
                this.activity.finish();
                break;
            }
            case 1: {
                e.a((Context) this.activity).f();
                break;
            }
            case 3: {
                this.activity.finish();
                break;
            }
        }
    }
}
