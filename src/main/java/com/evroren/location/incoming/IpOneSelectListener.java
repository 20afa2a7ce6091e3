/*
 * Click handler for the first of three "ip" choices. It commits 1 under the "ip" preference and
 * passes VISIBLE for the first view and INVISIBLE for the other two to
 * MainActivity.setVisibilities. It then cancels the activity's dialog and shows a short toast
 * naming the choice.
 */
package com.evroren.location.incoming;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class IpOneSelectListener implements View.OnClickListener {

    final MainActivity activity;
    private final SharedPreferences.Editor editor;
    private final TextView ipView1;
    private final TextView ipView2;
    private final TextView ipView3;

    IpOneSelectListener(MainActivity activity, SharedPreferences.Editor editor,
                               TextView ip1, TextView ip2, TextView ip3) {
        this.activity = activity;
        this.editor = editor;
        ipView1 = ip1;
        ipView2 = ip2;
        ipView3 = ip3;
    }

    @Override
    public final void onClick(View view) {
        // commit() writes synchronously, so the choice is stored before the dialog is cancelled
        // and the toast appears.
        this.editor.putInt("ip", 1).commit();
        MainActivity.setVisibilities(ipView1, ipView2, ipView3,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        this.activity.dialog.cancel();
        Toast.makeText(this.activity, "已选IP:17951", Toast.LENGTH_SHORT).show();
    }
}
