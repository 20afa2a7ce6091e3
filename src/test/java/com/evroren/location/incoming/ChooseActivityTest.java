/*
 * Tests the record-picking screen reached from the error-report dialog. Its three pages list
 * contacts, messages and calls, each with the number's location, and submitting sends only marked
 * records to UpdateErrorService. Setup fills the phone providers, opens the screen the way a user
 * would, and waits until all three pages have loaded.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.openUpdateList;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.CallLog.Calls;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.location.R;
import com.evroren.location.common.model.Record;
import com.evroren.location.common.model.ResultList;
import com.evroren.location.contacts.Prefs;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private final Application app = RuntimeEnvironment.getApplication();
	private ChooseActivity activity;

	@Before
	public void openFromTheErrorReportDialog() {
		PhoneProviders.install();
		PhoneProviders.addContact("张三", "13800131234");
		PhoneProviders.addSmsThread("13910001234", "你好");
		PhoneProviders.addCall("13001001234", Calls.INCOMING_TYPE);
		Prefs.setPoped(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Row 2 of the update list opens the number dialog. Its cancel button, rather than
		// confirm, starts ChooseActivity, whose intent is then taken from the app's started
		// activities.
		shadowOf(openUpdateList(main)).performItemClick(2);
		main.dialog.findViewById(R.id.cancel_button).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		activity = Robolectric.buildActivity(ChooseActivity.class, intent).setup().get();
		// The pages load asynchronously, and each flag turns true once its list is filled;
		// asserting earlier would see empty lists.
		waitFor(() -> activity.firstLoaded && activity.secondLoaded && activity.thirdLoaded);
	}

	/**
	 * Searches the ViewPager's children for the list backed by firstAdapter instead of assuming a
	 * child index. The loop has no bound, so it throws once it runs past the last child.
	 */
	private ListView contactList() {
		for (int i = 0; ; i++) {
			ListView list = (ListView) activity.viewPager.getChildAt(i).findViewById(R.id.item_list);
			if (list.getAdapter() == activity.firstAdapter) {
				return list;
			}
		}
	}

	/**
	 * Builds the row view straight from the adapter, which does not need the list to be laid out.
	 */
	private static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_value)).getText().toString();
	}

	@Test
	public void pagesListContactsMessagesAndCallsWithTheirLocation() {
		assertEquals("张三", ((Record) activity.firstRecords.get(0)).getName());
		assertEquals("  北京.北京", row(contactList(), 0));
		assertEquals("13910001234", ((Record) activity.secondRecords.get(0)).getKey());
		assertEquals("你好", ((Record) activity.secondRecords.get(0)).getDetail());
		assertEquals("  北京.北京", ((Record) activity.secondRecords.get(0)).getSubtitle());
		assertEquals("13001001234", ((Record) activity.thirdRecords.get(0)).getKey());
		assertEquals("  北京.北京", ((Record) activity.thirdRecords.get(0)).getSubtitle());
	}

	@Test
	public void submitNeedsAMarkedRecordAndSendsTheMarkedOnes() {
		// With nothing marked, a press only warns and starts no service.
		activity.findViewById(R.id.bottom_button).performClick();
		assertEquals("未选中任何条目", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedService());

		shadowOf(contactList()).performItemClick(0);
		assertEquals(1, activity.selectedCount);
		// Select-all raises the count from the one tapped record to all three records.
		activity.findViewById(R.id.icon_select).performClick();
		assertEquals(3, activity.selectedCount);
		activity.findViewById(R.id.bottom_button).performClick();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(UpdateErrorService.class.getName(), started.getComponent().getClassName());
		// Marked records travel as a serialized ResultList under the UpdateErrorInfo extra.
		List<?> records = ((ResultList) started.getSerializableExtra("UpdateErrorInfo")).getItems();
		assertEquals(3, records.size());
		assertTrue(activity.isFinishing());
	}
}
