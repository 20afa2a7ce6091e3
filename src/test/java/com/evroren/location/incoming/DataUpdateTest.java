/*
 * Tests updating the number data. The first update-list row offers a newer data version and
 * downloads it once the dialog is confirmed. At start, the auto-update type decides whether the
 * data updates by itself: type 0 leaves it alone on the default mobile connection but updates it
 * once Wi-Fi is active.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.openUpdateList;
import static com.evroren.location.incoming.TestSupport.press;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.evroren.location.R;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.PhoneLocator;
import com.evroren.location.contacts.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Test
	public void updateRowOffersTheNewestDataAndDownloadsIt() {
		// With type 2 the start leaves the data as it is, so the row still offers the update.
		Prefs.setAutoUpdateDBType(RuntimeEnvironment.getApplication(), 2);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The description fills in only after the latest version has been fetched, so the test
		// waits for it.
		waitFor(() -> "可更新至：v20261201".equals(activity.updateItems.get(0).getDescription()));

		ListView list = openUpdateList(activity);
		View row = activity.updateAdapter.getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_show_flag).getVisibility());
		// the update row's view, recycled for the next row, shows no flag there
		row = activity.updateAdapter.getView(1, row, list);
		assertEquals(View.GONE, row.findViewById(R.id.list_show_flag).getVisibility());

		shadowOf(list).performItemClick(0);
		// Confirming starts the download; the description switches to the up-to-date text when the
		// download ends.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "已经是最新版本".equals(activity.updateItems.get(0).getDescription()));

		assertEquals("20261201", PhoneDataHelper.latestDataVersion());
		// A number found only in the new data now resolves, which shows that lookups read the
		// downloaded file.
		assertEquals("移动 浙江.杭州", PhoneLocator.getInstance(activity).getLocation("13705711234"));
	}

	@Test
	public void startUpdatesTheDataByTheAutoUpdateType() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		Prefs.setAutoUpdateDBType(context, 0);
		MainActivity onMobile = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A non-null latestVersion means the check has finished. The sleep gives any update that
		// would follow time to run, so an unchanged version really means none ran.
		waitFor(() -> onMobile.latestVersion != null);
		Thread.sleep(500);
		assertEquals("20120502", PhoneDataHelper.latestDataVersion());

		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A second start, now on Wi-Fi, updates the data without any click.
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> "20261201".equals(PhoneDataHelper.latestDataVersion()));
	}
}
