/*
 * Static helpers over two SharedPreferences files store app settings. PREFS_Name holds typed
 * settings and flags, while saveData and getData keep arbitrary strings in a separate "MyData"
 * file. Each getter supplies its own default when the key was never written. Each setter writes
 * one key and commits it synchronously. A few helpers act on the UI instead: binding the ad
 * button, opening a share chooser, hiding the keyboard, and building a version label.
 */
package com.evroren.location.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evroren.location.R;

public final class Prefs {
	/**
	 * Name of the main preferences file, used by every getter and setter here except getData and
	 * saveData.
	 */
	public static final String PREFS_Name = "SharePreferencesName";

	public static long getUpdateTime(Context context) {
		// The default is seven days ahead: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. It is
		// recomputed on each call, so until UpdateTime is stored the answer keeps moving forward.
		long defaultValue = System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000;
		// Mode 0 is Context.MODE_PRIVATE, the mode used for every preferences file opened here.
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		return sp.getLong("UpdateTime", defaultValue);
	}

	public static int getCurrentBgId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		// With nothing stored, this falls back to the id of the white drawable.
		return sp.getInt("CurrentBgId", R.drawable.white);
	}

	public static void setCurrentBgId(Context context, int id) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putInt("CurrentBgId", id);
		// commit writes before returning and reports success as a boolean, which this and every
		// other setter here ignores.
		editor.commit();
	}

	public static void setAutoUpdateType(Context context, int type) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putInt("AutoUpdateType", type);
		editor.commit();
	}

	public static void setAutoUpdateDBType(Context context, int type) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putInt("AutoUpdateDBType", type);
		editor.commit();
	}

	public static void setUpdateTime(Context context, long time) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putLong("UpdateTime", time);
		editor.commit();
	}

	/**
	 * Both auto-update settings read 0 until setAutoUpdateType or setAutoUpdateDBType stores a
	 * value.
	 */
	public static int getAutoUpdateType(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		return sp.getInt("AutoUpdateType", 0);
	}

	public static int getAutoUpdateDBType(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		return sp.getInt("AutoUpdateDBType", 0);
	}

	public static void setAlpha(Context context, int Alpha) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putInt("Alpha", Alpha);
		editor.commit();
	}

	/**
	 * This only ever stores true, and nothing in this class resets IsPoped, which isPoped reads
	 * with a default of false.
	 */
	public static void setPoped(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(Prefs.PREFS_Name, 0).edit();
		editor.putBoolean("IsPoped", true);
		editor.commit();
	}

	public static void setTextColor(Context context, int textColor) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putInt("TextColor", textColor);
		editor.commit();
	}

	public static void setCenter(Context context, boolean isCenter) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putBoolean("IsCenter", isCenter);
		editor.commit();
	}

	public static int getTextColor(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		// The default colour is read from resources on each call.
		return sp.getInt("TextColor", context.getResources().getColor(R.color.common_text_color));
	}

	public static boolean isCenter(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		// Text is centred unless false has been stored.
		return sp.getBoolean("IsCenter", true);
	}

	public static int getAlpha(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		// The default of 255 is the largest 8-bit alpha, meaning fully opaque.
		return sp.getInt("Alpha", 255);
	}

	public static String getData(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("MyData", 0);
		// Callers get this sentinel string, not null, for a missing key.
		String defaultDataStr = "DefaultDataStr";
		return sp.getString(key, defaultDataStr);
	}

	public static String getVersionName(Context context) {
		PackageManager pkgManager = context.getPackageManager();
		String version = null;
		try {
			PackageInfo packInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
			// The label is "v" plus the package's version name, and a lookup failure yields
			// "v1.0".
			version = "v" + packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "v1.0";
		}
		return version;
	}

	public static boolean isPoped(Context context) {
		SharedPreferences sp = context.getSharedPreferences(Prefs.PREFS_Name, 0);
		return sp.getBoolean("IsPoped", false);
	}

	/**
	 * The cast and findViewById require the context to be an Activity whose content includes
	 * adBtn. GONE hides the button without keeping space for it, and the click listener is
	 * attached either way.
	 */
	public static void bindAdButton(Context context) {
		Button adBtn = (Button) ((Activity) context).findViewById(R.id.adBtn);
		if (android.ad.e.a(context).b()) {
			adBtn.setVisibility(View.VISIBLE);
		} else {
			adBtn.setVisibility(View.GONE);
		}
		adBtn.setOnClickListener(new AdClickListener(context));
	}

	/**
	 * This writes to the separate "MyData" file that getData reads, not to PREFS_Name.
	 */
	public static void saveData(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("MyData", 0).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Values written here are what getIntSetting returns for the same key.
	 */
	public static void saveInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Values written here are what getFlag, isCenter or isContactPoped return for the matching
	 * key.
	 */
	public static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Sends the content as plain text through ACTION_SEND wrapped in a chooser, so the user picks
	 * the receiving app each time. No FLAG_ACTIVITY_NEW_TASK is added, which startActivity needs
	 * when the context is not an Activity.
	 */
	public static void shareText(Context context, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		context.startActivity(Intent.createChooser(intent, "分享方式"));
	}

	public static String updateUrlKey = "UpdateUrl";
	/**
	 * Returned by getUpdateUrl when no URL has been stored.
	 */
	public static String defaultUpdateUrl = "-1";

	public static void setUpdateUrl(Context context, String updateUrl) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_Name, 0).edit();
		editor.putString(updateUrlKey, updateUrl);
		editor.commit();
	}

	public static String getUpdateUrl(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		return sp.getString(updateUrlKey, defaultUpdateUrl);
	}

	/**
	 * The default depends on the name. With nothing stored, "top" gives 50, "left" gives -1 and
	 * "textSize" gives 20. The two padding names give 12 and 6, and "data_size" or any other name
	 * gives 0. A null name throws at name.equals.
	 */
	public static int getIntSetting(Context context, String name) {
		SharedPreferences sp = context.getSharedPreferences(Prefs.PREFS_Name, 0);
		int defaultValue = 0;
		if (name.equals("left")) {
			defaultValue = -1;
		} else if (name.equals("top")) {
			defaultValue = 50;
		} else if (name.equals("textSize")) {
			defaultValue = 20;
		} else if (name.equals("framePaddingH")) {
			defaultValue = 12;
		} else if (name.equals("framePaddingV")) {
			defaultValue = 6;
		} else if (name.equals("data_size")) {
		}

		return sp.getInt(name, defaultValue);
	}

	/**
	 * Defaults to false, and within this class only saveBoolean with the key "IsContactPoped" can
	 * set it.
	 */
	public static boolean isContactPoped(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		return sp.getBoolean("IsContactPoped", false);
	}

	public static void markNotFirstIn(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(Prefs.PREFS_Name, 0).edit();
		editor.putBoolean("isFirstIn", false);
		editor.commit();
	}

	/**
	 * Stays true until markNotFirstIn stores false.
	 */
	public static boolean isFirstIn(Context context) {
		SharedPreferences sp = context.getSharedPreferences(Prefs.PREFS_Name, 0);
		return sp.getBoolean("isFirstIn", true);
	}

	/**
	 * Flags default to true except "call_ip", which defaults to false.
	 */
	public static boolean getFlag(Context context, String name) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_Name, 0);
		boolean defaultFlag = true;
		if (name.equals("call_ip")) {
			defaultFlag = false;
		}
		return sp.getBoolean(name, defaultFlag);
	}

	public static void hideKeyboard(Context context, EditText filterSearchEditText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the soft keyboard for the window holding the given field, and flag 0 asks for no
		// special hide conditions.
		imm.hideSoftInputFromWindow(filterSearchEditText.getWindowToken(), 0);
	}

}
