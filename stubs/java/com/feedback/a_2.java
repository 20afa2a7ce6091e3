package com.feedback;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the feedback SDK: a plain feedback screen.
 */
public final class a_2 {
	public static void a(Context context) {
		new AlertDialog.Builder(context).setTitle("意见反馈").setMessage("反馈服务暂不可用").setPositiveButton("确定", null).show();
	}
}
