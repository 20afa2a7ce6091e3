/*
 * Runs the data download on a worker thread started from onCreate and from later start calls. The
 * running flag keeps a second worker from starting until markStopped clears it. onBind returns
 * null, so the service can only be started, not bound.
 */
package com.evroren.location.incoming;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 定时下载数据文件的服务，由AlarmBroadcastReceiver启动
 */
public class DownloadService extends Service {
	
	boolean running = false;
	
	DownloadServiceHandler downloader;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		downloader = new DownloadServiceHandler(this);
		
		startDownload();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The default onStartCommand calls onStart, which checks running again, so one start
		// request cannot launch two workers.
		if (!running) {
			startDownload();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		downloader = new DownloadServiceHandler(this);
		super.onStart(intent, startId);
		
		if (!running) {
			startDownload();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 开始下载的工作线程
	 */
	private void startDownload() {
		// running is set before the thread starts, so any start that arrives meanwhile sees the
		// service as busy.
		running = true;
		new Thread(new DownloadServiceRunnable(this)).start();
	}
	
	static void markStopped(DownloadService service) {
		service.running = false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
