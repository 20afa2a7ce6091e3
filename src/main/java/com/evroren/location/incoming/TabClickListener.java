/*
 * One instance exists per tab, and each holds that tab's fixed page index. A click moves
 * ChooseActivity.viewPager to that page.
 */
package com.evroren.location.incoming;

import android.view.View;

final class TabClickListener
    implements View.OnClickListener {
    private final int index;
    final ChooseActivity activity;

    TabClickListener(ChooseActivity activity, int n) {
        this.activity = activity;
        this.index = n;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewPager.setCurrentItem(this.index);
    }
}
