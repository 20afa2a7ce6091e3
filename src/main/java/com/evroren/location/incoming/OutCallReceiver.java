/*
 * Shows the caller's location for outgoing and incoming calls. For a new outgoing call, or a
 * phone-state broadcast whose state is ringing, it strips the number to digits and looks it up
 * with PhoneLocator. When a location is found it may start LogService and show it in the floating
 * toast; when none is found it marks the number as unknown. Static fields keep the number, the
 * unknown flag, the ringing flag and the last call state between broadcasts. On idle the floating
 * views are cleared and an unknown number starts OutCallSaveTask on its own thread. A ringing call
 * that ends without going off-hook sends a delayed message to OutCallHandler.
 */
package com.evroren.location.incoming;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;
import com.evroren.location.core.config.AppConfig;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.PhoneLocator;
import com.evroren.location.contacts.Prefs;

public class OutCallReceiver extends BroadcastReceiver {

	/**
	 * -1 means no tracked state; ringing or off-hook broadcasts overwrite it, so an idle that
	 * still sees RINGING means the call was never answered.
	 */
	public static int lastCallState = -1;
	@SuppressWarnings("unused")
	private final Handler handler = new AreaWriteHandler(this);
	static boolean unknownNumber;
	static String phoneNumber;
	static String lastNumber = "";
	static String pendingArea;
	/**
	 * True only from a ringing broadcast until the next off-hook, idle or outgoing call; it lets
	 * the off-hook branch tell an answered incoming call from dialling out.
	 */
	private static boolean ringing = false;
	/**
	 * Replaced on every onReceive; the static helpers below need at least one broadcast received
	 * first.
	 */
	static Context appContext;

	/**
	 * Joins AppConfig.dataDir, the latest data version name and ".txt" without adding a separator,
	 * so dir "/d/" and version "v2" give "/d/v2.txt".
	 */
	static String buildLogFilePath() {
		String name = PhoneDataHelper.latestDataVersion();
		return AppConfig.dataDir + name + ".txt";
	}

	static void showToast(String text) {
		Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Always posts under notification id 0, so each notice replaces the previous one; the count is
	 * appended to the content in parentheses, and tapping fires the call-button action and
	 * auto-cancels.
	 */
	public static void showMissedCallNotice(String title, String content,
			int count) {
		NotificationManager noticeManager = (NotificationManager) appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String ticker = title + "";
		Notification notice = new Notification(
				android.R.drawable.stat_notify_missed_call, ticker,
				System.currentTimeMillis());
		title += "";
		content += "(" + count + "\u4e2a)";
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL_BUTTON);
		PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0,
				intent, 0);
		notice.setLatestEventInfo(appContext, title, content, pendingIntent);
		notice.flags |= Notification.FLAG_AUTO_CANCEL;
		notice.contentIntent = pendingIntent;
		if (noticeManager != null) {
			noticeManager.notify(0, notice);
		}
	}

	/**
	 * Keeps only the characters '0' to '9' in order, so "+86 (10) 5555" becomes "86105555"; null
	 * or a digit-free string gives "".
	 */
	private static String extractDigits(String origin) {
		String ret = "";
		for (int i = 0; origin != null && i < origin.length(); i++) {
			String content = origin.substring(i, i + 1);
			if (content.compareTo("0") >= 0 && content.compareTo("9") <= 0) {
				ret += content;
			}
		}
		return ret;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("msj", "00000");
		appContext = context;

		boolean callIng = Prefs.getFlag(context, "call_ing");
		boolean callOut = Prefs.getFlag(context, "call_out");

		if (intent == null || intent.getAction() == null) {
			return;
		}
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			Log.i("msj", "000001");
			ringing = false;
			unknownNumber = false;
			// Outgoing calls are handled only when the airplane-mode setting reads 0, which is
			// also the default when it is absent.
			if (Settings.System.getInt(appContext.getContentResolver(),
					"airplane_mode_on", 0) == 0) {
				phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
				phoneNumber = extractDigits(phoneNumber);

				// 根据IP拨号设置为呼出号码添加IP前缀
				if (Prefs.getFlag(appContext, "call_ip")) {
					SharedPreferences sp = appContext.getSharedPreferences("SharePreferencesIp", Context.MODE_PRIVATE);
					// setResultData changes the number actually dialled; a stored value of 0, or
					// any value other than 1 to 3, leaves it unchanged, while lastNumber and the
					// lookup still use the bare digits.
					switch (sp.getInt("ip", 0)) {
					case 1:
						this.setResultData("17951" + phoneNumber);
						break;
					case 2:
						this.setResultData("12593" + phoneNumber);
						break;
					case 3:
						this.setResultData("17911" + phoneNumber);
						break;
					case 0:
						break;
					}
				}

				lastNumber = phoneNumber;
				String locationName = PhoneLocator.getInstance(appContext)
						.getLocation(phoneNumber);
				if (locationName.length() == 0) {
					// 未查到归属地
					unknownNumber = true;
				} else {
					if (Prefs.getFlag(context, "call_log")) {
						Intent i = new Intent();
						i.setClass(appContext, LogService.class);
						appContext.startService(i);
					}
					if (callOut) {
						FloatToast.getInstance(appContext).show(locationName);
					}
					// Hiding is scheduled whether or not the float was shown; incoming floats
					// instead stay until off-hook or idle.
					new OutCallHandler(this, appContext).scheduleHide();
				}
			}
		} else {
			Log.i("msj", "000002");

			TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
			// The state comes from TelephonyManager, not the intent, so every other broadcast is
			// treated as a phone-state change.
			switch (tm.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING:
				Log.i("msj", "1111");
				Log.e("location", "CALL_STATE_RINGING");
				ringing = true;
				lastCallState = TelephonyManager.CALL_STATE_RINGING;
				unknownNumber = false;
				// A missing extra becomes "" through extractDigits.
				phoneNumber = intent.getStringExtra("incoming_number");
				phoneNumber = extractDigits(phoneNumber);
				lastNumber = phoneNumber;
				String locationName = PhoneLocator.getInstance(appContext).getLocation(phoneNumber);
				if (locationName.length() == 0) {
					// 未查到归属地
					unknownNumber = true;
				} else {
					if (Prefs.getFlag(context, "call_log")) {
						Intent i = new Intent();
						i.setClass(appContext, LogService.class);
						appContext.startService(i);
					}
					if (callIng) {
						FloatToast.getInstance(appContext).show(locationName);
					}
				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				Log.i("msj", "3333");
				ringing = false;
				Log.e("location", "CALL_STATE_IDLE");
				// Idle always clears the floats, ending both incoming and outgoing displays.
				FloatToast.getInstance(appContext).clearViews();
				if (unknownNumber) {
					Thread t = new Thread(new OutCallSaveTask(this));
					t.start();
				}
				// Reset to -1 so one unanswered call schedules only one message.
				if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
					lastCallState = -1;
					if (Prefs.getFlag(appContext, "state")) {
						Bundle responseData = intent.getExtras();
						if (responseData != null) {
							Message message = new Message();
							message.what = 1;
							message.setData(responseData);
							Handler handler = new OutCallHandler(this,
									appContext);
							// The broadcast's extras travel as message 1 to OutCallHandler after
							// 1500 ms.
							handler.sendMessageDelayed(message, 1500);
						}
					}
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Log.i("msj", "2222");
				Log.e("location", "CALL_STATE_OFFHOOK");
				lastCallState = TelephonyManager.CALL_STATE_OFFHOOK;
				// Only an answered incoming call, with the "hide" flag on, removes the float at
				// pick-up.
				if (ringing) {
					if (Prefs.getFlag(appContext, "hide")) {
						FloatToast.getInstance(appContext).clearViews();
					}
					ringing = false;
				}
				break;
			}
		}
	}

}
