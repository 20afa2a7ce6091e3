/*
 * Runs contact updates in the background as an Android service: each start request reads the IsAdd
 * flag and launches a new thread running a ContactUpdateTask built on this service, and
 * syncContacts launches the same kind of thread without reading any intent. Android calls onCreate
 * before any start callback, so the handler and the notification manager exist by the time work
 * begins, and notifySyncDone posts its status notification through that manager.
 */
package com.evroren.location.incoming;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import com.evroren.location.R;
import com.evroren.location.common.model.Spot;

public class UpdateContactService extends Service{
    
    List<Spot> contacts;
    boolean isAdd = false;
    boolean updateRunning = false;
    boolean syncing = false;
    boolean pendingSync = false;
    
    ContactUpdateHandler contactUpdater;
    
    private NotificationManager notificationManager;
    
    @Override
    public IBinder onBind(Intent arg0){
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
    	// The intent can be null when the system restarts the service after its process was
    	// killed; isAdd then keeps its current value, false on a fresh instance.
    	if (intent != null) {
    		isAdd = intent.getBooleanExtra("IsAdd", false);
    	}
    	new Thread(new ContactUpdateTask(this)).start();
    }
    
    static void notifySyncDone(UpdateContactService service) {
        String text = "联系人的归属地已更新";
        Notification notice = new Notification(R.drawable.icon, text, System.currentTimeMillis());
        PendingIntent intent = PendingIntent.getActivity(service, 0, new Intent(), 0);
        notice.setLatestEventInfo(service, service.getString(R.string.app_name), text, intent);
        // Posting under the fixed id R.drawable.icon means a later call replaces the notification
        // from an earlier one instead of adding a second.
        service.notificationManager.notify(R.drawable.icon, notice);
    }

    static void syncContacts(UpdateContactService service) {
        new Thread(new ContactUpdateTask(service)).start();
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        Log.e("location","UpdateContactService onStartCommand");
    	// The default onStartCommand passes the request on to onStart, which is where the work
    	// thread starts.
    	return super.onStartCommand(intent,flags,startId);
    }
}
