/*
 * Tests behaviour around calls: the floating box during ringing and outgoing calls and its
 * position, the online lookup of an unknown caller, the missed-call notice, and the location
 * written into the call log and contact names. Call states are set on the TelephonyManager shadow,
 * handed as a broadcast to a fresh OutCallReceiver, and followed by draining the main looper.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.read;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.evroren.location.R;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.Prefs;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallsTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private final Application app = RuntimeEnvironment.getApplication();
	private NotificationManager notices;

	@Before
	public void installProviders() {
		PhoneProviders.install();
		// FloatToast.views is static, so clearing it keeps a box left from an earlier test from
		// counting here.
		FloatToast.views.clear();
		// The box's shared instance outlives a test; on the platform each run is a new process.
		FloatToast.getInstance(app).context = app;
		notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * The intent carries only the number and no state extra, so the state is set on the
	 * TelephonyManager shadow first.
	 */
	private void callState(int state, String number) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
		// As the platform does for a receiver of the manifest, each broadcast goes to a new instance.
		new OutCallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the floating box, or null when none shows. */
	private static String box() {
		return FloatToast.views.isEmpty() ? null : ((TextView) FloatToast.views.peek()).getText().toString();
	}

	@Test
	public void incomingCallShowsTheBoxUntilAnsweredAndAMissedCallIsNoticed() {
		callState(TelephonyManager.CALL_STATE_RINGING, "13800131234");
		// While ringing, the box shows the operator, two spaces and the place. Going off-hook
		// removes it, and an answered call gets no notice.
		assertEquals("移动  北京.北京", box());
		callState(TelephonyManager.CALL_STATE_OFFHOOK, "13800131234");
		assertNull(box());
		callState(TelephonyManager.CALL_STATE_IDLE, "13800131234");
		assertNull(shadowOf(notices).getNotification(0));

		// The missed entry is in the log before ringing ends. The 1.5 s idle then lets any delayed
		// check post the notice.
		PhoneProviders.addCall("13800131234", Calls.MISSED_TYPE);
		callState(TelephonyManager.CALL_STATE_RINGING, "13800131234");
		callState(TelephonyManager.CALL_STATE_IDLE, "13800131234");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Notification missed = shadowOf(notices).getNotification(0);
		// The title is the number with its place in parentheses, and the text counts missed calls,
		// here one.
		assertEquals("13800131234(北京.北京)", missed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("未接电话(1个)", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void boxTakesThePreviewPositionUnlessCentred() {
		// Off centre, the box uses the stored left 64 and top 140 with top-left gravity. When
		// centred, it keeps top 140 but centres horizontally.
		Prefs.setCenter(app, false);
		Prefs.saveInt(app, "left", 64);
		Prefs.saveInt(app, "top", 140);
		callState(TelephonyManager.CALL_STATE_RINGING, "13800131234");
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) FloatToast.tipView.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.LEFT, at.gravity);
		assertEquals(64, at.x);
		assertEquals(140, at.y);
		Prefs.setCenter(app, true);
		callState(TelephonyManager.CALL_STATE_RINGING, "13800131234");
		at = (WindowManager.LayoutParams) FloatToast.tipView.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, at.gravity);
		assertEquals(140, at.y);
	}

	@Test
	public void unknownCallerIsLookedUpOnlineWhenTheCallEnds() {
		// The number is missing from the local data, so no box shows. When the call ends it is
		// looked up online, and its prefix 1591234 is appended to the data file.
		callState(TelephonyManager.CALL_STATE_RINGING, "15912345678");
		assertNull(box());
		callState(TelephonyManager.CALL_STATE_IDLE, "15912345678");
		waitFor(() -> server.reports().contains("number=15912345678"));
		assertTrue(read(new File(PhoneDataHelper.getDataFilePath())).contains("1591234 移动 江苏.南京\r\n"));
	}

	@Test
	public void outgoingCallGetsTheIpPrefixAndTheBoxHidesAfter15Seconds() {
		Prefs.saveBoolean(app, "call_ip", true);
		app.getSharedPreferences("SharePreferencesIp", 0).edit().putInt("ip", 3).commit();
		// Single-slot array so the anonymous receiver can pass back the final result data.
		String[] dialled = new String[1];
		BroadcastReceiver result = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				dialled[0] = getResultData();
			}
		};
		// An ordered broadcast lets the app's receiver rewrite the result data before the final
		// receiver reads it.
		app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "138-0013-1234"),
				null, result, null, Activity.RESULT_OK, "138-0013-1234", null);
		shadowOf(Looper.getMainLooper()).idle();
		// With call_ip on and choice 3, the dashes go and 17911 is prepended: 138-0013-1234
		// becomes 1791113800131234.
		assertEquals("1791113800131234", dialled[0]);
		assertEquals("移动  北京.北京", box());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertNull(box());
	}

	@Test
	public void callLogEntryGetsItsLocationOnce() {
		callState(TelephonyManager.CALL_STATE_RINGING, "13800131234");
		// Ringing starts LogService. Once running, it puts the place in front of the number of the
		// new call-log entry.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LogService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(LogService.class, started).create().startCommand(0, 1);
		PhoneProviders.addCall("13800131234", Calls.INCOMING_TYPE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("北京.北京 13800131234", PhoneProviders.first("SELECT number FROM calls"));
	}

	/**
	 * Runs UpdateContactService with the IsAdd extra and waits until it stops itself, since its
	 * work ends after startCommand returns.
	 */
	private UpdateContactService updateContacts(boolean add) {
		ServiceController<UpdateContactService> service = Robolectric.buildService(UpdateContactService.class,
				new Intent(app, UpdateContactService.class).putExtra("IsAdd", add)).create().startCommand(0, 1);
		waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
		return service.get();
	}

	@Test
	public void contactNamesGetTheirLocationAndLoseItAgain() {
		PhoneProviders.addContact("张三", "13800131234");
		// a namesake elsewhere gets a location of its own
		PhoneProviders.addContact("张三", "13302801234");
		String name = "SELECT data1 FROM data WHERE mimetype = 'vnd.android.cursor.item/name' AND contact_id = ?";
		// Adding turns each name into name(place) by that contact's own number, then posts a done
		// notice; removing restores the bare name.
		updateContacts(true);
		assertEquals("张三(北京.北京)", PhoneProviders.first(name, "1"));
		assertEquals("张三(四川.成都)", PhoneProviders.first(name, "2"));
		Notification done = shadowOf(notices).getNotification(R.drawable.icon);
		assertEquals("联系人的归属地已更新", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		updateContacts(false);
		assertEquals("张三", PhoneProviders.first(name, "1"));
		assertEquals("张三", PhoneProviders.first(name, "2"));
	}
}
