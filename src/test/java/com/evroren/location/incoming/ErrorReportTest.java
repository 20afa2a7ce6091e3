/*
 * Tests reporting a wrong location. A number typed into the dialog from update-list row 2 is
 * checked for length, handed to UpdateErrorService, looked up, written to the data file and
 * submitted, with progress shown in a notification. Services are built by hand from the intents
 * the app started, because Robolectric records those starts without running them.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.openUpdateList;
import static com.evroren.location.incoming.TestSupport.read;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.evroren.location.R;
import com.evroren.location.contacts.PhoneDataHelper;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Row 2 opens the number dialog; confirm checks the text and, if it is accepted, starts
	 * UpdateErrorService.
	 */
	private MainActivity openInputDialog(String number) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(openUpdateList(activity)).performItemClick(2);
		((EditText) activity.dialog.findViewById(R.id.number_input)).setText(number);
		activity.dialog.findViewById(R.id.confirm_button).performClick();
		return activity;
	}

	/**
	 * Reads the title of the notification posted under the id R.drawable.iphone, or returns null
	 * before one is posted.
	 */
	private String noticeTitle() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(manager).getNotification(R.drawable.iphone);
		return notice == null ? null : notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
	}

	@Test
	public void reportedNumberIsLookedUpSavedAndSubmitted() {
		MainActivity activity = openInputDialog("13705711234");
		Intent started = shadowOf(app).getNextStartedService();
		ServiceController<UpdateErrorService> service = Robolectric.buildService(UpdateErrorService.class, started).create().startCommand(0, 1);
		waitFor(() -> "提交完成 100%".equals(noticeTitle()));
		// The number's first seven digits, 1370571, are appended with operator and place, ending
		// in CRLF.
		assertTrue(read(new File(PhoneDataHelper.getDataFilePath())).contains("1370571 移动 浙江.杭州\r\n"));
		// The submission sends number, province, city, operator and card type as form fields.
		assertTrue(server.reports().contains("submit.example number=13705711234&province=浙江&city=杭州&vender=移动&type=移动全球通卡"));
		assertEquals("感谢您的反馈，正在处理...", ShadowToast.getTextOfLatestToast());
		service.destroy();
	}

	@Test
	public void shortNumberIsRefused() {
		// Six digits is one short of the seven-digit minimum, so only a toast follows and no
		// service starts.
		openInputDialog("123456");
		assertEquals("号码必须7位数或以上", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void lostNetworkAsksToRetryAndContinueResumesTheQueue() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the report cannot be sent. The second start goes to the same
		// running service, which then asks the user to reconnect.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		openInputDialog("18651230000");
		ServiceController<UpdateErrorService> first = Robolectric.buildService(UpdateErrorService.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		openInputDialog("18910001234");
		first.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		assertEquals("请连接网络,再重试", ShadowToast.getTextOfLatestToast());

		// The connectivity broadcast, still without a network, makes the notice read unavailable
		// at 0%.
		app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络不可用,当前已经提交 0%", noticeTitle());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Once the network is back, Continue1Activity resumes the queued reports, and each number
		// is then submitted exactly once.
		Robolectric.buildActivity(Continue1Activity.class).setup();
		// The platform hands each later start to the service that is still running.
		first.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		waitFor(() -> "提交完成 100%".equals(noticeTitle()));
		// Counts occurrences: one match splits the text into two parts, giving a length of 2,
		// minus 1.
		assertEquals(1, server.reports().split("number=18651230000").length - 1);
		assertEquals(1, server.reports().split("number=18910001234").length - 1);
		// one connectivity receiver however often the service starts, and none once it is gone
		assertEquals(1, connectivityReceivers());
		first.destroy();
		assertEquals(0, connectivityReceivers());
	}

	private long connectivityReceivers() {
		return shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.broadcastReceiver instanceof NetworkChangeReceiver).count();
	}
}
