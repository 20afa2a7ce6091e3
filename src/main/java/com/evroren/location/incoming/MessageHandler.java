/*
 * Handles the choose screen's loading messages on the handler's thread. Codes 431, 432 and 433
 * each hide one list's spinner, refresh its adapter and mark that list loaded; when all three
 * flags are set, 434 is posted to close the progress dialog. Code 435 opens that dialog only on
 * the first run, and 436 closes it, refreshes all three lists and thanks the user. Any other code
 * is ignored.
 */
package com.evroren.location.incoming;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evroren.location.contacts.Prefs;

final class MessageHandler extends Handler {

    final ChooseActivity activity;

    MessageHandler(ChooseActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 431:
                this.activity.firstProgress.setVisibility(View.GONE);
                this.activity.firstAdapter.notifyDataSetChanged();
                ChooseActivity.markFirstLoaded(this.activity);
                // Each case tests all three flags, so whichever list finishes last posts 434; for
                // example, if 433 arrives after 431 and 432, it sends 434.
                if (this.activity.firstLoaded && this.activity.secondLoaded
                        && this.activity.thirdLoaded) {
                    this.activity.handler.sendEmptyMessage(434);
                }

                break;
            case 432:
                this.activity.secondProgress.setVisibility(View.GONE);
                this.activity.secondAdapter.notifyDataSetChanged();
                ChooseActivity.markSecondLoaded(this.activity);
                if (this.activity.firstLoaded && this.activity.secondLoaded
                        && this.activity.thirdLoaded) {
                    this.activity.handler.sendEmptyMessage(434);
                }

                break;
            case 433:
                this.activity.thirdProgress.setVisibility(View.GONE);
                this.activity.thirdAdapter.notifyDataSetChanged();
                ChooseActivity.markThirdLoaded(this.activity);
                if (this.activity.firstLoaded && this.activity.secondLoaded
                        && this.activity.thirdLoaded) {
                    this.activity.handler.sendEmptyMessage(434);
                }
                break;
            case 434:
                // The null check makes 434 harmless when no dialog is open, as on later runs where
                // 435 shows none. Nulling the field stops a second 434 from dismissing the same
                // dialog again.
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                break;
            case 435:
                if (Prefs.isFirstIn(this.activity)) {
                    this.activity.progressDialog = ProgressDialog.show(
                            this.activity, null, "首次加载，请耐心等待...");
                    // The first-in flag is cleared right after the dialog is shown, so the dialog
                    // appears on one launch only.
                    Prefs.markNotFirstIn(this.activity);
                }
                break;
            case 436:
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                this.activity.firstAdapter.notifyDataSetChanged();
                this.activity.secondAdapter.notifyDataSetChanged();
                this.activity.thirdAdapter.notifyDataSetChanged();
                ChooseActivity.toast(this.activity, "处理完成，感谢您的反馈");
                break;
        }
    }
}
