/*
 * Background service that takes reported phone numbers, looks each one up on a web page, appends
 * changed locations to a local data file and reports them to a server, showing progress in a
 * notification. onStart appends the numbers from its extras to the static pendingNumbers queue. If
 * bt.e passes and no run is active, it starts ErrorSubmitTask on a new thread; otherwise it only
 * shows a toast. submitNumbers normalizes each number, calls lookupNumber, then writes and sends
 * the result. Static fields carry the queue, the running flag, the stop request and the current
 * index across starts, until onDestroy resets them.
 */
package com.evroren.location.incoming;

import android.ad.AdClient;
import android.ad.bt;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.evroren.location.R;
import com.evroren.location.common.model.Record;
import com.evroren.location.common.model.ResultList;
import com.evroren.location.core.config.AppConfig;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.Prefs;
import com.evroren.location.contacts.RegexUtil;

public class UpdateErrorService extends Service
{
	/**
	 * Taken from the latest start's extras; numbers is read from its items.
	 */
	private ResultList errorInfo;

    /**
     * Holds only the numbers brought by the current start; it is cleared on each start that has
     * extras and on destroy.
     */
    private List numbers;
    private BroadcastReceiver myReceiver;
    /**
     * Read from the "continue" extra; when true, a start with no numbers does not stop the
     * service, and submitNumbers resumes one before currentIndex.
     */
    private static boolean isContinue = false;

	/**
	 * Set by requestStop and checked after each number in submitNumbers; starting a new run clears
	 * it.
	 */
	static boolean stopRequested = false;

	/**
	 * True while a submit thread runs, so onStart starts another thread only while it is false;
	 * endUpdating clears it.
	 */
	static boolean isUpdating = false;

	/**
	 * Queue shared across starts: each start appends its numbers, and onDestroy replaces it with
	 * an empty list.
	 */
	static List pendingNumbers = new ArrayList();

	/**
	 * Index of the number being processed, kept so a continued run can resume from the number
	 * before it.
	 */
	static int currentIndex = 0;

	/**
	 * Static, so it outlives the instance; showNotification fetches it again if it is null.
	 */
	private static NotificationManager notificationManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Returns the default start mode; the base implementation calls onStart, where the work
		// happens.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets all static state, so the next start of the service begins with an empty queue at
		// index 0.
		currentIndex = 0;
		isUpdating = false;
        isContinue = false;
        numbers = null;
		pendingNumbers = new ArrayList();
		if (myReceiver != null) {
			// The receiver exists only after a first onStart, hence the null check.
			unregisterReceiver(myReceiver);
		}
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		// The connectivity receiver is registered on the first start, before the extras are read,
		// and unregistered when the service is destroyed.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		myIntentFilter.setPriority(1000);
		// Registered once per instance; later starts reuse the same receiver.
		if (myReceiver == null) {
			myReceiver = new NetworkChangeReceiver(this);
			registerReceiver(myReceiver, myIntentFilter);
		}
		super.onStart(intent, startId);
		if (intent != null) {
			Bundle vals = intent.getExtras();
            if(vals != null) {
                this.errorInfo = (ResultList) vals.getSerializable("UpdateErrorInfo");
                isContinue = vals.getBoolean("continue", false);
                // Only the numbers this start brings are queued; a continue resumes the queue.
                this.numbers = null;
                if (errorInfo != null) {
                    this.numbers = this.errorInfo.getItems();
                }
            }
		}
		// A start with neither numbers nor continue asks the service to stop; stopSelf does not
		// return early, so the rest of this method still runs.
		if (isContinue ==false && (this.numbers == null || this.numbers.size() <= 0)) {
			stopSelf();
		}
		if (this.numbers != null) {
			pendingNumbers.addAll(this.numbers);
		}
		// When bt.e returns false, only a toast is shown, and the queued numbers stay in
		// pendingNumbers for a later start.
		if (!bt.e(this)) {
			showToast("请连接网络,再重试");
		} else {
			// Only one submit thread runs at a time; a start during a run only adds its numbers to
			// the queue.
			if (isUpdating) {
				showToast("已成功添加到提交队列中");
			} else {
				isUpdating = true;
				stopRequested = false;
				new Thread(new ErrorSubmitTask(this)).start();
			}
		}
	}

	private void showToast(String toastInfo)
	{
		Toast.makeText(this, toastInfo, Toast.LENGTH_SHORT).show();
	}

	Handler handler = new ErrorUpdateHandler(this);

	static void endUpdating()
	{
		isUpdating = false;
	}

	/**
	 * Starts ErrorLoadTask on a new thread, but only when the "call_list" flag is set.
	 */
	static void updateContactNames(UpdateErrorService service)
	{
		if (Prefs.getFlag(service, "call_list")) {
			new Thread(new ErrorLoadTask(service)).start();
		}
	}

	/**
	 * Truncated integer percentage; for example, max 3 and progress 2 gives 66%. submitNumbers
	 * passes the list size, which is never zero there because it returns early on an empty list.
	 */
	static String formatProgress(int max, int progress)
	{
		String disProgress = String.valueOf((int)(progress * 100.0D / max));
		return disProgress + "%";
	}

	/**
	 * Only sets the flag; the loop in submitNumbers sees it after finishing the current number.
	 */
	static void requestStop()
	{
		stopRequested = true;
	}

	/**
	 * Processes the numbers in order, making blocking network calls for each one; null or empty
	 * lists return at once.
	 */
	public final void submitNumbers(Context paramContext, List paramList)
	{
		if ((paramList == null) || (paramList.size() <= 0))
        {
            return;
        }
		int startIndex;
		// A continued run restarts at the number before the last recorded index; for example,
		// currentIndex 5 resumes at 4, and currentIndex 0 is clamped to 0.
		if (isContinue)
			startIndex = currentIndex - 1;
		else
			startIndex = 0;
		if (startIndex < 0) {
			startIndex = 0;
		}
		Log.e("location", "startIndex==" + startIndex);
		for (int i = startIndex; i < paramList.size(); i++)
		{
			// Recorded before any work, so a later continue can resume near this number.
			currentIndex = i;
			// The percentage counts this number as done; for example, the 3rd of 4 numbers shows
			// 75%.
			showNotification("正在提交错误号码数据  " + formatProgress(paramList.size(), i + 1), "当前号码：" + ((Record) paramList.get(i)).getKey() + "(" + ((Record) paramList.get(i)).getSubtitle() + ")",true);
			String number = PhoneDataHelper.digitsOnly(((Record) paramList.get(i)).getKey());
			// Numbers under seven digits skip straight to the stop check.
			if ((number != null) && (number.length() >= 7))
			{
				// Short numbers are padded on the right with zeros to 11 digits; for example,
				// 1391234 becomes 13912340000.
				while (number.length() < 11)
                {
                    number = number + "0";
                }
				// Strips a country prefix: a leading "+86", the "86" of a 13-digit number, or the
				// first five characters of any number of 16 or more digits.
				if (number.substring(0, 3).equals("+86"))
					number = number.substring(3);
				else if ((number.subSequence(0, 2).equals("86")) && (number.length() == 13))
					number = number.substring(2);
				else if (number.length() >= 16)
					number = number.substring(5);
				// A number starting with 1 keeps its first 11 digits, unless it is exactly 17
				// long, in which case its first five are dropped. For example, 8613912345678 loses
				// 86 above and stays 13912345678.
				if (number.startsWith("1"))
				{
					if (number.length() != 17)
						number = number.substring(0, 11);
					else
						number = number.substring(5);
				}
				// Null on any lookup failure, which skips both the file write and the server
				// report.
				Record info = lookupNumber(paramContext, number);
				if (info != null)
				{
					// area keeps everything from the first space on, the space included; for
					// example, "V P.C" gives " P.C".
					String area = info.getSubtitle()+"";
					if (area.contains(" ")) {
						area = area.substring(area.indexOf(" "));
					}
					// Only a changed location is saved and appended, so looking up the same number
					// again with the same result writes nothing new.
					if (!Prefs.getData(paramContext, number).equals(area)) {
						Prefs.saveData(paramContext, number, area);
						String operate = info.getSubtitle();
						// Each line is the first seven digits, the full subtitle and CRLF; after
						// the padding above, number always has at least seven characters here.
						String addressInfo = number.substring(0, 7) + " " + operate + "\r\n";
						String version = PhoneDataHelper.latestDataVersion();
						FileOutputStream fos = null;
						// The file is named after the latest data version inside AppConfig.dataDir
						// and opened in append mode, so earlier lines remain.
						String phoneDataFileName = AppConfig.dataDir + version + ".txt";
						try
						{
							File phoneDataFile = new File(phoneDataFileName);
							if (!phoneDataFile.exists()){
								phoneDataFile.createNewFile();
							}
							fos = new FileOutputStream(phoneDataFile, true);
							fos.write(addressInfo.getBytes());
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
							// A write failure clears the saved location, so a later run writes the
							// line again; it skips this number's server report and the stop check.
							Prefs.saveData(paramContext, number, "");
							continue;
						}
					}

					// Reached for every number the lookup found, whether or not its location
					// changed.
					if(info!=null){
						try
						{
							// Each parameter is UTF-8 URL-encoded and followed by "&", except
							// type, which comes last; empty parts are left out.
							String url = "http://submit.example/xml/sms_manage/add_phone_num.jsp?";
							if ((info.getKey() != null) && (info.getKey().length() > 0))
							{
								url = url + "number=" + URLEncoder.encode(info.getKey(), "UTF-8") + "&";
							}
							if (info.getSubtitle() != null && info.getSubtitle().length() > 0)
							{
								String vender = null;
								String province = null;
								String city = null;
								// Subtitle form is "vender province.city", or "province.city" with no
								// card type: vender comes before the first space, province between
								// the space (or the start) and the first dot, city after the dot.
								if(info.getSubtitle().contains(" ")){
									vender = info.getSubtitle().substring(0,info.getSubtitle().indexOf(" "));
								}
								if(info.getSubtitle().contains(".")){
									// With no space, indexOf(" ") + 1 is 0, which is how province
									// starts at the beginning.
									province = info.getSubtitle().substring(info.getSubtitle().indexOf(" ")+1,info.getSubtitle().indexOf("."));
									city = info.getSubtitle().substring(info.getSubtitle().indexOf(".") + 1,info.getSubtitle().length());

								}
								if(province != null && province.length()>0){
									url = url + "province=" + URLEncoder.encode(province, "UTF-8") + "&";
								}
								if(city != null && city.length()>0){
									url = url + "city=" + URLEncoder.encode(city, "UTF-8") + "&";
								}
								if(vender != null && vender.length()>0){
									url = url + "vender=" + URLEncoder.encode(vender, "UTF-8") + "&";
								}
							}
							if ((info.getNote() != null) && (info.getNote().length() > 0))
							{
								url = url + "type=" + URLEncoder.encode(info.getNote(), "UTF-8");
							}
							Log.e("location", "update url = " + url);
									// The response body is read and discarded.
									HttpEntity entity = AdClient.httpGet(paramContext, url);
									if (entity != null) {
										EntityUtils.toString(entity, "utf-8");
									}

						}catch (Exception e){
							// A failure here is only logged, and the loop moves on to the stop
							// check and the next number.
							e.printStackTrace();
						}


					}



				}
			}
			// Checked once per number, so a stop request ends the run after the current number.
			if (stopRequested)
			{
				break;
			}
		}
	}

	/**
	 * opensContinue chooses whether a tap opens Continue1Activity or an empty intent. The fixed id
	 * makes each update replace the last notification.
	 */
	public final void showNotification(String title, String content, boolean opensContinue)
	{
		String tickerText = String.valueOf(title);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.icon, tickerText, when);
		CharSequence contentTitle = String.valueOf(title);
        Intent intent =null;
		if(opensContinue){
            intent = new Intent(this, Continue1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            intent = new Intent();
        }

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its intent
		// on each call.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this, contentTitle, content, contentIntent);
		notification.contentIntent = contentIntent;
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		}
		if (notificationManager != null)
        {
            notificationManager.notify(R.drawable.iphone, notification);
        }
	}

	/**
	 * Fetches the lookup page for the number, decodes it as GBK and removes CRLFs so the patterns
	 * can match across lines, then extracts the location and card type from table cells. Returns
	 * null when the number is short, a field is empty, or any exception occurs.
	 */
	private static Record lookupNumber(Context context, String number)
	{
		Record item = null;
		if ((number != null) && (number.length() >= 7))
		{
			try
			{
                String loadUrl = "http://www.ip138.com:8080/search.asp?action=mobile&mobile="+number;
                HttpEntity entity = AdClient.httpGet(context, loadUrl);
                if (entity != null) {
                    String resultStr = EntityUtils.toString(entity, "GBK");
                    if ((resultStr != null) && resultStr.contains("\r\n")) {
                        resultStr = resultStr.replaceAll("\r\n", "");
                    }
                    if ((resultStr != null) && (resultStr.length() > 0)) {
                        String aimStr = "卡号归属地(.+?)&nbsp;.+?</TD>";
                        String providerCity = RegexUtil.matchLastGroup(aimStr, resultStr);
                        aimStr = "卡号归属地.+?&nbsp;(.+?)</TD>";
                        String city = RegexUtil.matchLastGroup(aimStr, resultStr);
                        aimStr = "卡&nbsp;类&nbsp;型(.+?)</TD>";
                        String operate = RegexUtil.matchLastGroup(aimStr, resultStr);
                        // Keeps only the text after the last '>', dropping any tag markup left in
                        // front of the value.
                        if (providerCity!=null && providerCity.contains(">")) {
                            providerCity = providerCity.substring(providerCity.lastIndexOf(">") + 1);
                        }
                        if (operate!=null && operate.contains(">")) {
                            operate = operate.substring(operate.lastIndexOf(">") + 1);
                        }
                        // An empty card type becomes a single space so it passes the check below;
                        // trim later removes it, so the subtitle becomes just "province.city".
                        if (operate == null || operate.length() <= 0) {
                            operate = " ";
                        }
                        if (providerCity == null || providerCity.length() <= 0 ||
                                city == null || city.length() <= 0
                                || operate == null || operate.length() <= 0) {
                            return item;
                        }
                        // reduce the card type to the carrier name when it names one
                        String its[] = {"移动", "电信", "联通"};
                        String vender = operate;
                        // The first listed name found wins; a card type naming none of them is
                        // kept whole.
                        for (int i = 0; i < its.length; i++) {
                            if (operate.contains(its[i])) {
                                vender = its[i];
                                break;
                            }
                        }

                        item = new Record();
                        item.setKey(number);
                        // The "vender province.city" form is what submitNumbers splits on the
                        // space and the dot.
                        item.setSubtitle((vender + " " + providerCity + "." + city).trim());
                        // The full card type is kept as the note and sent as the type parameter.
                        item.setNote(operate);
                    }
                }


			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return item;
	}
}
