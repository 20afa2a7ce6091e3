/*
 * Handles the scheduled alarm. When the intent's extras carry a true FromCallLocation flag, it
 * starts DownloadService with its download action and then asks PhoneDataHelper.scheduleAlarm for
 * the next alarm. Intents with no extras or without the flag do nothing beyond storing the context
 * and notification manager.
 */
package com.evroren.location.incoming;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evroren.location.contacts.PhoneDataHelper;

/**
 * 定时下载数据文件的广播接收者
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {
	
	private Context appContext;
	
	private NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("location", "自动更新开始");
		
		appContext = context.getApplicationContext();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.getBoolean("FromCallLocation")) { //开始执行下载过程
					Intent downloadService = new Intent();
					downloadService.setClass(context, DownloadService.class);
					downloadService.setAction("com.evroren.location.calling.download");
					downloadService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startService(downloadService);
					
					// Rescheduling only happens on the flagged path, so each handled alarm sets up
					// the next one itself.
					PhoneDataHelper.scheduleAlarm(context);
				}
			}
		}
	}

}
