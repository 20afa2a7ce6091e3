/*
 * Passes every progress change to Prefs.setAlpha and calls applyTextSettings. The fromUser flag is
 * ignored, so changes made in code apply too.
 */
package com.evroren.location.incoming;

import android.widget.SeekBar;

import com.evroren.location.contacts.Prefs;

final class SeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    SeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
        Prefs.setAlpha(this.activity, n);
        this.activity.applyTextSettings();
    }

    /**
     * Touch start and stop need no action because each progress change is already saved.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
