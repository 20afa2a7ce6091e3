/*
 * List item handler that flips the opened flag of the tapped area item, saves the new flag under
 * the item's English name and redraws the list.
 */
package com.evroren.location.incoming;

import android.view.View;
import android.widget.AdapterView;

import com.evroren.location.common.model.ShowInfo;
import com.evroren.location.contacts.Prefs;

final class ItemToggleListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ItemToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
                                  long l) {
        // The click position indexes areaItems directly, so that list is taken to match the
        // adapter's rows in order.
        ShowInfo drawerItem = (ShowInfo) activity.areaItems.get(i);
        drawerItem.setOpened(!drawerItem.isOpened());
        Prefs.saveBoolean(activity,
                drawerItem.getEnglishName(),
                drawerItem.isOpened());
        activity.areaAdapter.notifyDataSetChanged();
        // Only id 6 has extra behavior: switching it on opens the ip dialog, and switching it off
        // does nothing more.
        switch (drawerItem.getId()) {
            case 6:
                if (drawerItem.isOpened()) {
                    MainActivity.showIpDialog(activity);
                }
                break;
        }
    }

}
