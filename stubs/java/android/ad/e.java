package android.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's entry point: a plain update check, update screen and exit dialog, no
 * ads. The online config's download address comes from the system property
 * "android.ad.download_url".
 */
public final class e {
	private static final e instance = new e();

	public static e a(Context context) {
		return instance;
	}

	/** Shows the SDK's offers; the stand-in has none. */
	public static void b(Context context) {
	}

	/** Update check: 2 without a network, else 1 (no new version). */
	public void a(Context context, bj callback) {
		callback.a(bt.e(context) ? 1 : 2);
	}

	/** The SDK's update screen. */
	public void a(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("软件更新").setMessage("发现新版本").setPositiveButton("确定", null).show();
	}

	/** Exit dialog: choosing to exit answers 0. */
	public void a(Activity activity, final br callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.a(0);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** Whether the ad button shows; the stand-in has no ads. */
	public boolean b() {
		return false;
	}

	public bu c() {
		bu config = new bu();
		config.c = System.getProperty("android.ad.download_url");
		return config;
	}

	/** Shows the exit ad; the stand-in has none. */
	public void f() {
	}

	/** Whether an exit ad is ready; the stand-in has none. */
	public boolean h() {
		return false;
	}
}
