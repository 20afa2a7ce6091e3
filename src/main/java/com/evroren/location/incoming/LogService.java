/*
 * Unbindable service that owns one CallLogObserver for its lifetime. The observer is registered on
 * the call-log URI in onCreate and unregistered in onDestroy.
 */
package com.evroren.location.incoming;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.evroren.location.core.config.AppConfig;

/**
 * Watches the call log while it runs, so that CallLogObserver writes each new call's location.
 */
public class LogService extends Service {
	private CallLogObserver observer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The Handler binds to the main thread, where onCreate runs, so change callbacks are
		// delivered there.
		observer = new CallLogObserver(this, new Handler());
		getContentResolver().registerContentObserver(AppConfig.callLogUri, true, observer);
	}

	@Override
	public void onDestroy() {
		getContentResolver().unregisterContentObserver(observer);
		super.onDestroy();
	}
}
