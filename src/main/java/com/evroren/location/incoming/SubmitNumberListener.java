/*
 * Click handler for reporting a wrong number. It trims the typed text and, if it has at least
 * seven characters, hides the keyboard and wraps the text as the key of one Record in a
 * ResultList. That ResultList goes to UpdateErrorService as the "UpdateErrorInfo" extra. Shorter
 * input only shows a message and keeps the dialog open.
 */
package com.evroren.location.incoming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.evroren.location.common.model.ResultList;
import com.evroren.location.common.model.Record;
import com.evroren.location.contacts.Prefs;

final class SubmitNumberListener implements View.OnClickListener {

    final MainActivity activity;
    private final EditText input;

    SubmitNumberListener(MainActivity paramMainActivity, EditText paramEditText) {
        this.activity = paramMainActivity;
        input = paramEditText;
    }

    @Override
    public final void onClick(View paramView) {
        String number = input.getText().toString().trim();
        // Length counts characters, not digits; for example, "12 3456" has seven characters and
        // passes.
        if (number != null && number.length() >= 7) {
            Prefs.hideKeyboard(this.activity, this.input);
            List<Record> records = new ArrayList<>();
            Record item = new Record();
            item.setKey(number);
            records.add(item);
            ResultList info = new ResultList();
            info.setItems(records);
            Intent intent = new Intent();
            intent.setClass(this.activity, UpdateErrorService.class);
            Bundle bundle = new Bundle();
            // This key must match the one UpdateErrorService reads in onStart.
            bundle.putSerializable("UpdateErrorInfo", info);
            intent.putExtras(bundle);
            this.activity.startService(intent);

            MainActivity.showMessage(this.activity, "感谢您的反馈，正在处理...");
                    this.activity.dialog.dismiss();
        } else {
            MainActivity.showMessage(this.activity, "号码必须7位数或以上");
        }
    }
}
