/*
 * Starts UpdateErrorService with a continue flag set to true and finishes straight away, without
 * setting any layout of its own; session tracking still follows resume and pause.
 */
package com.evroren.location.incoming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.analytics.agent.SessionTracker;

/**
 * 带继续标志启动UpdateErrorService后关闭
 */
public class Continue1Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("location", "ContinueAcivity onCreate");
		super.onCreate(savedInstanceState);
		
		Intent work = new Intent();
		work.setClass(this, UpdateErrorService.class);

		Bundle bundle = new Bundle();
		bundle.putBoolean("continue", true);
		work.putExtras(bundle);
		
		startService(work);

		finish();
	}

	@Override
	protected void onResume() {
		SessionTracker.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		SessionTracker.onPause(this);
		super.onPause();
	}
}
