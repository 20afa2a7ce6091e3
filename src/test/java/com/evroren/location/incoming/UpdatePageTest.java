/*
 * Robolectric tests of MainActivity's update page. choose() taps a row of the page's list and then
 * an item in the list dialog that opens. The tests check that the automatic database-update type
 * and the check cycle are stored in Prefs and shown as row descriptions. They also check that the
 * cycle sets or cancels the alarm, and that the software-update row shows the check's answer.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.openUpdateList;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.evroren.location.contacts.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePageTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private final Application app = RuntimeEnvironment.getApplication();

	private MainActivity activity;
	private ListView list;

	@Before
	public void openUpdatePage() {
		Prefs.setPoped(app);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = openUpdateList(activity);
	}

	private void choose(int row, int item) {
		// row is the position in the update list and item the position in the dialog's list;
		// idling applies the choice before the asserts read it.
		shadowOf(list).performItemClick(row);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void autoUpdateTypeAndCycleAreStoredAndTheCycleSetsTheAlarm() {
		choose(1, 1);
		assertEquals(1, Prefs.getAutoUpdateDBType(app));
		assertEquals("有网络即更新", activity.updateItems.get(1).getDescription());

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Taken before choosing, so a daily alarm must fire at least 86400000 ms (one day) after
		// this time.
		long before = System.currentTimeMillis();
		choose(4, 1);
		assertEquals(1, Prefs.getAutoUpdateType(app));
		assertEquals("每天检测", activity.updateItems.get(4).getDescription());
		assertTrue(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime >= before + 86400000L);

		// Choosing item 2 cancels the alarm, so no alarm remains scheduled.
		choose(4, 2);
		assertEquals("从不检测", activity.updateItems.get(4).getDescription());
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void softwareUpdateRowShowsTheCheckAnswer() {
		shadowOf(list).performItemClick(3);
		// The row's description changes once the check has answered; waitFor drains the looper
		// until it does, and the toast is checked afterwards.
		waitFor(() -> "没有新版本，当前版本v1.0".equals(activity.updateItems.get(3).getDescription()));
		assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
	}
}
