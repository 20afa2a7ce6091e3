/*
 * Robolectric test of the update path started by an alarm. It sets the download-address property
 * and starts MainActivity. It then delivers the FromCallLocation alarm intent to
 * AlarmBroadcastReceiver, which must schedule the next alarm and start DownloadService. Running
 * that service fetches the apk through the local server and starts an install activity for the
 * saved file.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.read;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evroren.location.core.config.AppConfig;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoftwareDownloadTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@After
	public void clearDownloadAddress() {
		// The property is JVM-wide, so clearing it keeps other tests from seeing a download
		// address.
		System.clearProperty("android.ad.download_url");
	}

	@Test
	public void alarmDownloadsTheNewVersionAndAsksToInstallIt() {
		// e.c() reads this property as the download address; the server answers /download/NAME
		// from its data copy's download folder.
		System.setProperty("android.ad.download_url", "http://service.example/download/location.apk");
		Robolectric.buildActivity(MainActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();

		new AlarmBroadcastReceiver().onReceive(app, new Intent(app, AlarmBroadcastReceiver.class).putExtra("FromCallLocation", true));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());

		// Flags 0 and start id 1; the download runs off the main thread, so waitFor drains the
		// looper until the install activity has been started.
		DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved bytes must equal the file in the server's download folder.
		assertEquals("stand-in installer of the app\n", read(new File(install.getData().getPath())));
		// The apk is saved under AppConfig.apkDir with a fixed name, whatever the name in the URL.
		assertEquals(AppConfig.apkDir + "来电归属地.apk", install.getData().getPath());
		// The service's flag must be cleared once the download has finished.
		assertFalse(service.running);
	}
}
