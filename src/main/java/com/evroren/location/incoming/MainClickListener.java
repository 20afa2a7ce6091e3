/*
 * Dispatches clicks on the main screen by view id. The handled actions are opening the popup menu,
 * querying a number, switching pager pages, opening PreviewActivity, stepping the background and
 * opening text dialogs. It also shares or copies the text of resultText. Each branch calls
 * MainActivity helpers or writes MainActivity fields directly.
 */
package com.evroren.location.incoming;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;

import com.evroren.location.R;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.Prefs;

final class MainClickListener
implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_button:
                // The popup is shown only when menuOpen is false. The drag coordinates and
                // menuOpen are then reset on every click, so a click while the flag is set only
                // clears it.
                if (!this.activity.menuOpen)
                    MainActivity.showPopupMenu(this.activity, activity.menuButton);
                this.activity.startX = 0.0f;
                this.activity.startY = 0.0f;
                this.activity.lastX = 0.0f;
                this.activity.lastY = 0.0f;
                this.activity.menuOpen = false;
                break;
            case R.id.search_button:
                MainActivity.queryNumber(this.activity);
                break;
            // The four theme views map in order to pager pages 0 to 3.
            case R.id.theme1:
                this.activity.pager.setCurrentItem(0);
                break;
            case R.id.theme2:
                this.activity.pager.setCurrentItem(1);
                break;
            case R.id.theme3:
                this.activity.pager.setCurrentItem(2);
                break;
            case R.id.theme4:
                this.activity.pager.setCurrentItem(3);
                break;
            // Both preview_text and about_layout open PreviewActivity.
            case R.id.preview_text:
            case R.id.about_layout: {
                Intent intent = new Intent();
                intent.setClass(this.activity, PreviewActivity.class);
                this.activity.startActivity(intent);
                break;
            }
            // auto_update_layout steps to the previous background and update_cycle_layout to the
            // next one.
            case R.id.auto_update_layout:
                MainActivity.previousBackground(this.activity);
                break;
            case R.id.update_cycle_layout:
                MainActivity.nextBackground(this.activity);
                break;
            case R.id.font_size_layout:
                MainActivity.showTextSizeDialog(this.activity);
                break;
            case R.id.font_color_layout:
                MainActivity.showTextColorDialog(this.activity);
                break;
                // The braces keep this res local, which lets the clear_button branch declare its
                // own res in the same switch.
                case R.id.locate_button: {
                    String res = this.activity.resultText.getText().toString().trim();
                    // Blank text and the "查询无结果" placeholder both show "没有查询结果" instead of
                    // sharing.
                    if (res == null || res.equals("") || res.equals("查询无结果")) {
                        MainActivity.showMessage(this.activity, "没有查询结果");
                    } else {
                        // Spaces are removed and blank-line breaks become commas; "北京 移动\n\n010"
                        // is shared as "北京移动,010".
                        if (res.contains(" ")) {
                            res = res.replace(" ", "");
                        }
                        if (res.contains("\n\n")) {
                            res = res.replace("\n\n", ",");
                        }
                        Prefs.shareText(this.activity, res);
                    }
                }
                break;
                case R.id.clear_button:
                    // Here the trimmed text first goes through digitsOnly, and the empty and
                    // placeholder checks apply to that result.
                    String res = PhoneDataHelper.digitsOnly(this.activity.resultText.getText().toString().trim());
                    if (res == null || res.equals("") || res.equals("查询无结果")) {
                        MainActivity.showMessage(this.activity, "没有查询结果");
                    } else {
                        // This is the older android.text.ClipboardManager, whose setText replaces
                        // the clipboard content.
                        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (res.contains(" ")) {
                            res = res.replace(" ", "");
                        }
                        if (res.contains("\n\n")) {
                            res = res.replace("\n\n", ",");
                        }
                        // The confirmation toast appears only after the text has been set.
                        clipboard.setText(new StringBuilder(String.valueOf(res)).toString());
                        MainActivity.showMessage(this.activity, "复制成功");
                    }
                    break;
        }

    }
}
