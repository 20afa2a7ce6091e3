/*
 * Robolectric tests of PreviewActivity's movable box. start() sets the centre preference, builds
 * the activity and drains the main looper so the box has been laid out. drag() replays a press, a
 * single move and a release through the activity's window, starting 5 px inside the box. box()
 * reads back the margins that position the box. The tests check that a drag is clamped to the
 * screen and that centring pins the horizontal position. They also check that closing stores the
 * position and that Back asks before storing it.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.evroren.location.R;
import com.evroren.location.contacts.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private PreviewActivity start(boolean centre) {
		// Set before the activity is built so it already applies on creation.
		Prefs.setCenter(app, centre);
		PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
		// Without draining the looper, the box can still have zero size; the first test asserts a
		// positive width for that reason.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** A finger drag on the box, sent through the activity's window as the platform sends it. */
	private static void drag(PreviewActivity activity, int dx, int dy) {
		// All three events share one timestamp, and the move carries the whole offset in one step.
		long now = SystemClock.uptimeMillis();
		int[] at = new int[2];
		activity.previewView.getLocationInWindow(at);
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0] + 5 + dx, at[1] + 5 + dy, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 5 + dx, at[1] + 5 + dy, 0));
	}

	private static LinearLayout.LayoutParams box(PreviewActivity activity) {
		return (LinearLayout.LayoutParams) activity.previewView.getLayoutParams();
	}

	@Test
	public void draggingMovesTheBoxWithinTheScreenAndCloseStoresIt() {
		PreviewActivity activity = start(false);
		assertTrue(activity.previewView.getWidth() > 0);
		drag(activity, 30, 40);
		// The backAsks test expects these same margins after the same drag, so the two tests must
		// change together.
		assertEquals(29, box(activity).leftMargin);
		assertEquals(90, box(activity).topMargin);
		// An overshoot clamps left to exactly screenWidth minus the box width, while for top the
		// test only requires that the box stays within screenHeight.
		drag(activity, 5000, 5000);
		assertEquals(activity.screenWidth - activity.previewView.getWidth(), box(activity).leftMargin);
		assertTrue(box(activity).topMargin + activity.previewView.getHeight() <= activity.screenHeight);
		drag(activity, -9000, -9000);
		assertEquals(0, box(activity).leftMargin);
		assertEquals(0, box(activity).topMargin);
		// Starting from the clamped 0,0 corner, a (10, 20) drag is expected to be stored unchanged
		// as left 10 and top 20 when close is clicked.
		drag(activity, 10, 20);
		activity.findViewById(R.id.lblCloseAction).performClick();
		assertEquals(10, Prefs.getIntSetting(app, "left"));
		assertEquals(20, Prefs.getIntSetting(app, "top"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void centreBoxKeepsTheBoxCentred() {
		PreviewActivity activity = start(false);
		// Clicking the checkbox turns centring on at once.
		activity.findViewById(R.id.chkMoveToCenter).performClick();
		// Integer division, e.g. screen 480 and box 200 give 140, which must match the activity's
		// own rounding.
		int centred = (activity.screenWidth - activity.previewView.getWidth()) / 2;
		assertEquals(centred, box(activity).leftMargin);
		// With centring on, a drag moves only the top margin.
		drag(activity, 30, 40);
		assertEquals(centred, box(activity).leftMargin);
		assertEquals(90, box(activity).topMargin);
	}

	@Test
	public void backAsksWhetherToStoreThePosition() {
		PreviewActivity activity = start(false);
		drag(activity, 30, 40);
		// Calls onKeyDown directly rather than dispatching the key, so only the activity's own
		// handler runs.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		// The negative button must leave the position unstored, so "left" still reads -1, while
		// the positive branch below stores 29.
		assertEquals(-1, Prefs.getIntSetting(app, "left"));
		assertTrue(activity.isFinishing());

		// Prefs persist within the test, so the second activity starts from the same stored state
		// the first one left.
		activity = start(false);
		drag(activity, 30, 40);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(29, Prefs.getIntSetting(app, "left"));
		assertEquals(90, Prefs.getIntSetting(app, "top"));
		assertTrue(activity.isFinishing());
	}
}
