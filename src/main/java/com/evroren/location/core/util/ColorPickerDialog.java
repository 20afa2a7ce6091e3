/*
 * Builds a single-choice AlertDialog once, in the constructor, and show() only displays it. A tap
 * dismisses the dialog before the listener receives the colour.
 */
package com.evroren.location.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evroren.location.contacts.SettingListener;

/**
 * Lets the user pick one of a few colours; the picked colour goes to the listener.
 */
public final class ColorPickerDialog {
	private static final int[] COLORS = { 0xFF222222, 0xFFFFFFFF, 0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA };
	private static final String[] NAMES = { "黑色", "白色", "红色", "蓝色", "绿色", "橙色", "紫色" };
	private final AlertDialog dialog;

	public ColorPickerDialog(Context context, int initialColor, String title, final SettingListener listener) {
		// Stays -1, so no row starts checked, when initialColor is not among COLORS. If a colour
		// were listed twice, the last match would win.
		int checked = -1;
		for (int i = 0; i < COLORS.length; i++) {
			if (COLORS[i] == initialColor) {
				checked = i;
			}
		}
		dialog = new AlertDialog.Builder(context).setTitle(title)
				.setSingleChoiceItems(NAMES, checked, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
						// NAMES and COLORS are parallel arrays, so the tapped row index selects
						// its colour directly.
						listener.onSettingChanged(COLORS[which]);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}
}
