/*
 * Runs on the main thread and applies results from background work to MainActivity's
 * update-settings list. Message 0 compares the data versions, 1 ends a data update and 2 writes
 * status text into row 3. Message 3 reloads the items and 4 closes the progress dialog after
 * feedback. VersionLoadTask triggers message 0 through scheduleRefresh, and UpdateCheckCallback
 * sends message 2.
 */
package com.evroren.location.incoming;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Any message 0 still queued is dropped before the new one is posted, so several calls in a
     * row refresh only once.
     */
    public final void scheduleRefresh() {
        this.removeMessages(0);
        this.sendMessageDelayed(this.obtainMessage(0), 0);
    }

    @Override
    public final void handleMessage(Message msg) {
        String text;
        switch (msg.what) {
            case 0: {
                // A null latestVersion counts as "no update". With dbVersion "20" and
                // latestVersion "21", updating becomes true and row 0 reads "可更新至：v21".
                if (this.activity.latestVersion == null || this.activity.latestVersion.equals(this.activity.dbVersion)) {
                    this.activity.updating = false;
                } else {
                    this.activity.updating = true;
                }
                // Row 0 is only touched when the list holds at least two items.
                if (this.activity.updateItems != null && this.activity.updateItems.size() > 1) {
                    if (this.activity.updating) {
                        this.activity.updateItems.get(0).setOpened(true);
                        this.activity.updateItems.get(0).setDescription("可更新至：v" + this.activity.latestVersion);
                    } else {
                        this.activity.updateItems.get(0).setOpened(false);
                        this.activity.updateItems.get(0).setDescription("已经是最新版本");
                    }
                }
                if (this.activity.updateAdapter != null) {
                    this.activity.updateAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
            case 1: {
                // The dialog is dismissed and cleared first, so a later message 4 finds it null.
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                // msg.obj must be a Boolean here. true clears updating and rebuilds the list,
                // while false only shows "更新失败".
                if ((Boolean)msg.obj) {
                    this.activity.updating = false;
                    MainActivity.showMessage(this.activity, "数据已更新到最新版本");
                    this.activity.loadUpdateItems();
                    break;
                } else {
                    MainActivity.showMessage(this.activity, "更新失败");
                    break;
                }
            }
            case 2: {
                text = (String)msg.obj;
                // Row 3 exists only when the list has more than three items; otherwise the text is
                // dropped.
                if (this.activity.updateItems == null || this.activity.updateItems.size() <= 3) break;
                this.activity.updateItems.get(3).setDescription(text);
                this.activity.updateAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                this.activity.loadUpdateItems();
                break;
            }
            case 4: {
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                MainActivity.showMessage(this.activity, "处理完成，感谢您的反馈");
            }

        }
    }
}
