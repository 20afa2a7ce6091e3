/*
 * Click handler for the second of three "ip" choices. It commits 2 under the "ip" preference and
 * passes VISIBLE only for the middle view to MainActivity.setVisibilities. It then cancels the
 * activity's dialog and shows a short toast naming the choice.
 */
package com.evroren.location.incoming;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class IpTwoSelectListener implements View.OnClickListener {

    final MainActivity activity;
    private final SharedPreferences.Editor editor;
    private final TextView ipView1;
    private final TextView ipView2;
    private final TextView ipView3;

    IpTwoSelectListener(MainActivity mainActivity, SharedPreferences.Editor editor,
                               TextView ip1, TextView ip2, TextView ip3) {
        this.activity = mainActivity;
        this.editor = editor;
        this.ipView1 = ip1;
        this.ipView2 = ip2;
        this.ipView3 = ip3;
    }

    @Override
    public final void onClick(View view) {
        // commit() writes synchronously, so the value is saved before the dialog is cancelled.
        editor.putInt("ip", 2).commit();
        MainActivity.setVisibilities(ipView1, ipView2, ipView3,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        this.activity.dialog.cancel();
        Toast.makeText(this.activity, "已选IP:12593", Toast.LENGTH_SHORT).show();
    }
}
