/*
 * Tests the main screen. Four tabs drive a ViewPager and mark the current tab, and the switch list
 * stores flags and asks for an IP prefix. The menu popup shares the app, shows about and feedback,
 * and closes on an outside touch. Back asks before exiting, and the first-run notice appears once
 * and stores its answer.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.pageList;
import static com.evroren.location.incoming.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evroren.location.R;
import com.evroren.location.contacts.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sets the popped flag first, so the first-run notice does not open over the screen under
	 * test.
	 */
	private MainActivity start() {
		Prefs.setPoped(app);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void eachTabShowsItsPageAndSwipingHighlightsItsTab() {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vPager);
		assertEquals(4, pager.getAdapter().getCount());
		int[] tabs = { R.id.theme1, R.id.theme2, R.id.theme3, R.id.theme4 };
		// Walks the tabs from last to first, so each click moves the pager away from the page of
		// the previous tab.
		for (int page = 3; page >= 0; page--) {
			activity.findViewById(tabs[page]).performClick();
			assertEquals(page, pager.getCurrentItem());
		}
		// On page 2 the third colour bar takes theme_current and the third tab gets a background,
		// while the first tab's background is cleared.
		pager.setCurrentItem(2);
		int current = activity.getResources().getColor(R.color.theme_current);
		assertEquals(current, ((ColorDrawable) activity.findViewById(R.id.color_bar3).getBackground()).getColor());
		assertTrue(((ColorDrawable) activity.findViewById(R.id.color_bar1).getBackground()).getColor() != current);
		assertNull(activity.findViewById(R.id.theme1).getBackground());
		assertTrue(activity.findViewById(R.id.theme3).getBackground() != null);
	}

	@Test
	public void switchesAreStoredAndIpDiallingAsksForThePrefix() {
		MainActivity activity = start();
		ListView switches = pageList(activity, activity.areaAdapter);
		// Row 0 stores call_ing as false and opens no dialog.
		shadowOf(switches).performItemClick(0);
		assertFalse(Prefs.getFlag(app, "call_ing"));
		assertNull(activity.dialog);

		// Row 6 turns on call_ip and opens the IP dialog. Its second choice stores 2 under ip in
		// SharePreferencesIp, toasts the prefix and closes the dialog.
		shadowOf(switches).performItemClick(6);
		assertTrue(Prefs.getFlag(app, "call_ip"));
		activity.dialog.findViewById(R.id.ip_layout2).performClick();
		assertEquals(2, app.getSharedPreferences("SharePreferencesIp", 0).getInt("ip", 0));
		assertEquals("已选IP:12593", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.dialog.isShowing());

		// Reopening the dialog marks the stored choice: the second tick shows and the first is
		// hidden.
		MainActivity.showIpDialog(activity);
		assertEquals(View.VISIBLE, activity.dialog.findViewById(R.id.ip_check2).getVisibility());
		assertEquals(View.INVISIBLE, activity.dialog.findViewById(R.id.ip_check1).getVisibility());
	}

	@Test
	public void menuSharesTheAppShowsAboutAndFeedbackAndClosesOnOutsideTouch() {
		// The share text ends with the update URL kept in Prefs, so one is set before start.
		Prefs.setUpdateUrl(app, "http://service.example/download/location.apk");
		MainActivity activity = start();
		View menu = activity.findViewById(R.id.menu_button);
		menu.performClick();
		assertTrue(activity.popupWindow.isShowing());
		// menu_item2 shares through a chooser whose EXTRA_INTENT carries the text, and picking it
		// also closes the popup.
		activity.popupWindow.getContentView().findViewById(R.id.menu_item2).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("来电归属地，一切仅在掌握中。下载地址是：http://service.example/download/location.apk"));
		assertFalse(activity.popupWindow.isShowing());

		// The menu is reopened before each further item, because picking menu_item2 closed it.
		menu.performClick();
		activity.popupWindow.getContentView().findViewById(R.id.menu_item3).performClick();
		assertEquals("关于来电归属地v1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		menu.performClick();
		activity.popupWindow.getContentView().findViewById(R.id.menu_item1).performClick();
		assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		menu.performClick();
		long now = SystemClock.uptimeMillis();
		// An ACTION_OUTSIDE touch on the content view dismisses the popup.
		activity.popupWindow.getContentView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertFalse(activity.popupWindow.isShowing());
	}

	@Test
	public void backAsksBeforeExiting() {
		MainActivity activity = start();
		// The negative button keeps the activity running; the later positive press finishes it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出来电归属地吗？", shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstRunNoticeIsShownOnceAndItsAnswerIsStored() {
		// Without the popped flag, the first start shows the unknown-caller notice.
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.unknown_caller), shadowOf(notice).getMessage().toString());
		// Accepting stores getUnknown and starts UpdateContactService with IsAdd true.
		press(notice, DialogInterface.BUTTON_POSITIVE);
		assertTrue(Prefs.getFlag(app, "getUnknown"));
		Intent contacts = shadowOf(app).getNextStartedService();
		assertEquals(UpdateContactService.class.getName(), contacts.getComponent().getClassName());
		assertTrue(contacts.getBooleanExtra("IsAdd", false));

		// A second start opens no new dialog: the latest one is still the first notice.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void declinedNoticeStoresNoLookupAndTakesLocationsOffContactsWhenSwitchedOff() {
		// With call_list off, declining stores getUnknown as false and starts the contact service
		// with IsAdd false.
		Prefs.saveBoolean(app, "call_list", false);
		Robolectric.buildActivity(MainActivity.class).setup();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(Prefs.getFlag(app, "getUnknown"));
		assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("IsAdd", true));
	}
}
