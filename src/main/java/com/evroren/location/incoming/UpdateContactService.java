package com.evroren.location.incoming;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

/**
 * Only started, never bound. Each start request runs a ContactUpdateTask on its own new thread, so
 * repeated starts run tasks in parallel.
 */
public class UpdateContactService extends Service{
    
    List contacts;
    boolean updateRunning = false;
    boolean syncing = false;
    boolean pendingSync = false;
    
    ContactUpdateHandler contactUpdater;
    
    private NotificationManager notificationManager;
    
    @Override
    public IBinder onBind(Intent arg0){
        // Returning null makes binding fail, so only startService reaches this service.
        return null;
    }

    @Override
    public void onCreate(){
    	super.onCreate();
    	contactUpdater = new ContactUpdateHandler(this);
        
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    	Log.e("location","UpdateContactService onCreate");
    }
    
    @Override
    public void onDestroy(){
    	Log.e("location","UpdateContactService onDestroy");
    	super.onDestroy();
    }
    
    @Override
    public void onStart(Intent intent,int startId){
    	Log.e("location","UpdateContactService onStart");
    	super.onStart(intent,startId);
    	new Thread(new ContactUpdateTask(this)).start();
    }
    
    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        Log.e("location","UpdateContactService onStartCommand");
    	// The base implementation calls onStart, which launches the task, and returns a sticky
    	// restart mode. Dropping this call stops all updates.
    	return super.onStartCommand(intent,flags,startId);
    }
}
