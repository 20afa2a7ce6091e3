/*
 * Handles taps on MainActivity's update-settings list. It fetches the DetailInfo at the tapped
 * position and acts on that item's id. Ids 0, 1, 2, 3, 5 and 6 have actions, and every other id is
 * ignored.
 */
package com.evroren.location.incoming;

import android.view.View;
import android.widget.AdapterView;

import com.evroren.location.common.model.DetailInfo;
import com.evroren.location.contacts.Prefs;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        DetailInfo detailInfo;
        // n indexes updateItems directly, so it must be a valid position in that list.
        detailInfo = this.activity.updateItems.get(n);
        // Switching on getId() rather than n keeps each action bound to its item even if
        // updateItems is reordered.
        switch (detailInfo.getId()) {
            case 0:
                // Id 0 flips the item's opened state, then persists it under "getUnknown" before
                // the list is redrawn.
                detailInfo.setOpened(!detailInfo.isOpened());
                Prefs.saveBoolean(this.activity, "getUnknown", detailInfo.isOpened());
                this.activity.updateAdapter.notifyDataSetChanged();
                MainActivity.showMessage(this.activity, "设置成功");
                break;
            case 1:
                // updating is set by MainHandler's message 0, so this branch depends on that
                // version check having run.
                if (activity.updating)
                    MainActivity.showDataUpdateDialog(this.activity);
                else
                    MainActivity.showMessage(this.activity, "数据已更新到最新版本");
                break;
            case 2:
                MainActivity.showAutoUpdateTypeDialog(this.activity);
                break;
            case 3:
                MainActivity.showUpdateCycleDialog(this.activity);
                break;
            case 5:
                MainActivity.checkUpdateManually(this.activity);
                break;
            case 6:
                MainActivity.showInputDialog(this.activity);
                break;
        }
    }
}
