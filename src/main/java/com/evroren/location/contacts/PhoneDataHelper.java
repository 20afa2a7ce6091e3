/*
 * Reads the call log, SMS threads and contacts into lists of Record or Spot, labels numbers with a
 * location from PhoneLocator cached in Prefs, and builds a region, carrier or common-number label
 * from bundled assets and a downloaded data file. The three Record loaders follow one path: query
 * a provider, remove spaces, keep only all-digit numbers of seven or more characters, attach the
 * cached location as subtitle, then sort with the shared comparators. updateContactName adds an
 * area suffix to a contact's structured name, or removes it. scheduleAlarm arms or cancels a
 * broadcast to AlarmBroadcastReceiver based on a stored interval setting.
 */
package com.evroren.location.contacts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import com.evroren.location.common.model.Place;
import com.evroren.location.common.model.Record;
import com.evroren.location.common.model.Spot;
import com.evroren.location.core.config.AppConfig;
import com.evroren.location.incoming.AlarmBroadcastReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class PhoneDataHelper
{
  private static String[] lookupColumns = new String[]{"lookup", "display_name"};
  /**
   * Shared, stateless comparators: call-log lists sort newest first, and SMS and phone-book lists
   * sort by name.
   */
  public static Comparator recencyComparator = new RecencyComparator();
  public static Comparator nameComparator = new NameComparator();
  
  public static List loadCallLog(Context context)
  {
    List localList = new ArrayList();
    ContentResolver cr = context.getContentResolver();
    Uri uriCall = Calls.CONTENT_URI;
    String[] projection = { Calls.CACHED_NAME, Calls.NUMBER, Calls.DATE, Calls.TYPE };
    Cursor cur = cr.query(uriCall,projection,null,null,projection[0]);
    if (cur != null) {
    	while (cur.moveToNext()) {
    		String name = cur.getString(cur.getColumnIndex(projection[0]));
    		String number = cur.getString(cur.getColumnIndex(projection[1]));
    		long date = cur.getLong(cur.getColumnIndex(projection[2]));
    		int type = cur.getInt(cur.getColumnIndex(projection[3]));
  		if (number == null || number.length() < 0) {
  			continue;
  		}
  		
  		// A number with an inner space keeps only the part from its first space on, so '86
  		// 13912345678' becomes ' 13912345678'; the next line removes the leftover space.
  		if (number.contains(" ") && !number.startsWith(" ")) {
  			int start = number.indexOf(" ");
  			number = number.substring(start);
  		}

  		number = number.replaceAll(" ", "");
  		
      if (name == null || name.length() <= 0) {
      	name = number;
      }
        
      Record record = new Record();
      record.setName(name);
      record.setKey(number);
      record.setLevel(5);
      record.setTimestamp(date);
      record.setLevel(type);
      // The timestamp is formatted in the default time zone as yyyy-MM-dd HH:mm:ss, and a
      // call-type label is then put in front of it.
      String detail = "" + new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss").format(new Date(date));
      // call types: 1 incoming, 3 missed, otherwise outgoing
      if ( type == 1) {
    	  detail = "来电：  " + detail;
      } else if ( type == 3) {
    	  detail = "未接：  " + detail;
      } else {
    	  detail = "拨出：  " + detail;
      }
      
      record.setDetail(detail);
 
      
      // Only numbers made entirely of digits and at least seven long are kept, so a '+' prefix or
      // a short service code drops the entry; the location lookup runs only for kept entries.
      if (!localList.contains(record) && isNumeric(number) && number.length() >= 7) {
      	record.setSubtitle(getCachedLocation(context ,number));
      	localList.add(record);
      }
    }
    	  
    	cur.close();
    }
    
	// The provider sorted by cached name, but the final order is by timestamp, newest first.
	if (localList.size() > 1) {
    	Collections.sort(localList, recencyComparator);
	}
    
    return localList;
  }
  
  public static Place findMissedCall(Context context, String number)
  {
    Place place = null;
    ContentResolver cr = context.getContentResolver();
    Uri uriCall = Calls.CONTENT_URI;
    // Matches unread missed calls from exactly this number, oldest first, because DATE sorts
    // ascending by default.
    Cursor cur = cr.query(uriCall, null, "number=? AND " + Calls.NEW + "='1' AND " + Calls.TYPE + "='" + Calls.MISSED_TYPE + "'", new String[]{ String.valueOf(number) }, Calls.DATE);
    if (cur != null) {
    	Log.e("location", "cursor ！= null");
    	// The first row supplies the name and date, and the count covers every unread missed call
    	// from the number; null is returned when nothing matches or the query fails.
    	if (cur.moveToFirst()) {
    		Log.e("location", "cursor.moveToFirst() ！= null");
    		place = new Place();
    		String name = cur.getString(cur.getColumnIndex(Calls.CACHED_NAME));
    		int count = cur.getCount();
    		
    		if (name == null || name.equals("")) {
    			name = number;
    		}
    		long date = cur.getLong(cur.getColumnIndex(Calls.DATE));
    		
    		place.setName(name);
    		place.setNumber(number);
    		place.setDate(new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss").format(new Date(date)));
    		place.setCount(count);
    	}
    	cur.close();
    }
    
    return place;
  }

  public static List loadSmsConversations(Context context)
  {
    List localList = new ArrayList();
    ContentResolver cr = context.getContentResolver();
    Uri uriSMSURIAll = Uri.parse("content://mms-sms/conversations").buildUpon().appendQueryParameter("simple", "true").build();
    // the projection carries a raw query joining threads, their addresses and drafts
    String[] projection = { "a._id,b.address,a.date,a.message_count,a.snippet,a.read,c.type,a.has_attachment,a.snippet_cs from threads a JOIN canonical_addresses b ON (a.recipient_ids = b._id) left JOIN sms c ON (a._id = c.thread_id and c.type=3) --"};

    Cursor cur = cr.query(uriSMSURIAll,projection,null,null,null);
    if (cur != null) {
    	while (cur.moveToNext()) {
    		// Column indexes follow the raw projection: 1 is the address, 4 the snippet and 8
    		// snippet_cs.
    		String number = cur.getString(1);
    		String name = number;
    		String subject = cur.getString(4);
    		short version = cur.getShort(8);
    		// When snippet_cs equals 106, the snippet is replaced by a fixed label.
    		if (version == 106) subject = "彩信内容";
                
    		// The display name comes from the first phone data row whose number equals the address
    		// exactly; if no row matches, for example because of spaces, the address stays as the
    		// name.
    		Cursor c = context.getContentResolver().query(Phone.CONTENT_URI, null,"data1 = ?", new String[]{ String.valueOf(number) },null);
            if (c != null && c.moveToFirst()) {
                name = c.getString(c.getColumnIndex("display_name"));
            }
            if (c != null) {
                c.close();
            }
  		if (number == null || number.length() < 0) {
  			continue;
  		}
  		
  		number = number.replaceAll(" ", "");
  		
      if (name == null || name.length() <= 0) {
      	name = number;
      }
        
      Record record = new Record();
      record.setName(name);
      record.setKey(number);
      record.setLevel(7);
      record.setDetail(subject);
      // Same filter as the call log; SMS records get no timestamp, so they are sorted by name.
      if (!localList.contains(record) && isNumeric(number) && number.length() >= 7) {
      	record.setSubtitle(getCachedLocation(context, number));
      	localList.add(record);
      }
    }
    	cur.close();
    }
    
  	if (localList.size() > 1) {
    	Collections.sort(localList, nameComparator);
	}
    return localList;
  }
  
  /**
   * Returns null, not an empty list, when the contacts query fails. Each Spot holds the contact
   * id.
   */
  public static List loadContacts(Context context)
  {
	List localList = null;
	
	Uri actualUri = Uri.parse("content://com.android.contacts/contacts");
	 
	ContentResolver cr = context.getContentResolver();
	// One row per contact, ascending by id.
	Cursor cur = cr.query(actualUri, new String[]{ RawContacts._ID }, null, null, RawContacts._ID);
	if (cur != null) {
		localList = new ArrayList();
		while (cur.moveToNext()) {
  			String name = "";
  			String number = "";
  			Spot contact = new Spot();
  			int id = cur.getInt(0);
  			contact.setContactId(id);
  			// Each contact's data rows, sorted by data1 descending, are scanned for a name and a
  			// phone number.
  			Cursor cur1 = cr.query(Uri.parse("content://com.android.contacts/contacts/" + id + "/data"), new String[]{ "data1", "mimetype" }, null, null, "data1 desc");
  			if (cur1 != null) {
  				while (cur1.moveToNext()) {
  					String data1 = cur1.getString(0);
  					if (data1 != null && data1.length() != 0) {
  						String mimetype = cur1.getString(1);
  						// The first non-empty structured name is kept, while every later phone row
  						// replaces the number.
  						if (mimetype.equals(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
  							if (name == null || name.length() <= 0) {
  								name = data1;
  							}
  						} else if (mimetype.equals(CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
  							number = data1;
  						}

  						// The scan stops once a name is known and the current number resolves to a
  						// non-empty area, so that number is kept; otherwise the last phone number
  						// read stays.
  						String area = null;
  						if (number != null && !number.equals("")) {
  							area = lookupArea(context, number);
  						}
  						if (name.length() > 0 && area != null && !area.equals("")) {
	  						break;
	  					}
  					} else {
  						continue;
  					}
  				}
  				cur1.close();
  				// If the data query returns null, the Spot keeps only its id.
  				contact.setName(name);
  				contact.setNumber(number);
  			}
  			
  			localList.add(contact);
  		}
  		
  		cur.close();
  	}

	return localList;
  }
  
  public static List loadPhoneContacts(Context context)
  {
	List localList = new ArrayList();
	ContentResolver contentResolver = context.getContentResolver();
	Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI; 
	String[] projection = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, 
    	  ContactsContract.CommonDataKinds.Phone.NUMBER }; 
	String sortOrder = projection[0];
	
	// The provider sorts by display name, and the final sort reorders the list with the
	// Chinese-locale collator.
	Cursor phone = contentResolver.query(uri, projection,
			  null, 
			  null, 
			  sortOrder);
	if (phone != null) {
	  while (phone.moveToNext())  
	  { 
		  String name = phone.getString(phone.getColumnIndex(projection[0])); 
		  String number = phone.getString(phone.getColumnIndex(projection[1])); 
		if (number == null || number.length() < 0) {
			continue;
		}

		number = number.replaceAll(" ", "");
		
    if (name == null || name.length() <= 0) {
    	name = number;
    }

      Record record = new Record(); 
      record.setName(name); 
      record.setKey(number);
      // Level is 6 here, 7 for SMS records and the call type for call-log records.
      record.setLevel(6);
      record.setDetail("" + number);
      if (!localList.contains(record) && isNumeric(number) && number.length() >= 7) {
      	record.setSubtitle(getCachedLocation(context, number));
      	localList.add(record);	
      }
    }
    
  	phone.close();
  }
  
  	if (localList.size() > 1) {
    		Collections.sort(localList, nameComparator);
	}
  	
  return localList;
}

  /**
   * Keeps only the characters 0 to 9 by comparing one-character strings, so '+86 139-1234' gives
   * '861391234'; null or digit-free input gives ''.
   */
  public static String digitsOnly(String digits)
  {
	  String str = "";
	  
	  for (int i = 0; digits != null && i < digits.length(); i++) {
		  String c = digits.substring(i, i + 1);
		  if (c.compareTo("0") >= 0 && c.compareTo("9") <= 0) {
			  str += c;
		  }
	  }
	  
	  return str;
  }
  
  /**
   * True only for a non-empty string in which every character is 0 to 9; '+8613912345678' and ''
   * both give false.
   */
  private static boolean isNumeric(String str)
  {
	  boolean result = false;
	  
	  if (str == null || str.equals("")) {
		  return result;
	  }
	  
	  for (int i = 0; str != null && i < str.length(); i++) {
		  String c = str.substring(i, i + 1);
		  if (!c.matches("[0-9]")) {
			  return result;
		  }
	  }
	  
	  return true;
  }
  
  /**
   * Returns -100 when no update is attempted, otherwise the provider's count of updated rows,
   * which is 0 if the old name no longer matches. With addFlag it appends '(area)' to the name;
   * without it, it removes the last parenthesised suffix.
   */
  public static long updateContactName(Context context, Spot contact, boolean addFlag)
  {
	  long result = -100;
	  if (contact == null) {
		  return result;
	  }
	  
	  Uri uri = Uri.parse("content://com.android.contacts/data");
	  ContentResolver contentResolver = context.getContentResolver();
	  ContentValues values = new ContentValues();
	  String area = lookupArea(context, contact.getNumber());
	  // With no area nothing can be added, but a removal still goes ahead.
	  if (area == null) {
		  Log.e("location", "location == null");
		  if (addFlag) {
			  return result;
		  }
		  
		  String name = contact.getName();
		  if (name == null || !name.contains("(")) {
			  return result;
		  }
		  if (!name.contains(")")) {
			  return result;
		  }
		  
		  // Cuts at the last '(' and rejects index 0, so a name that is only a suffix is never
		  // blanked; 'Wang Li (Beijing)' becomes 'Wang Li'.
		  int index = name.lastIndexOf("(");
		  if (index <= 0) {
			  return result;
		  }
		  name = name.substring(0, index).trim();
		  values.put("data1", name);
	  } else {
		  if (addFlag) {
			  String name = contact.getName();
			  // A name that already contains the area text is left unchanged, so repeated adds do
			  // not stack suffixes.
			  if (name != null && name.contains(area)) {		  
				  return result;
			  }
			  values.put("data1", contact.getName() + "(" + area + ")");
			  // data3 and data5 are the structured name's family-name and middle-name columns;
			  // both are blanked along with the new display name.
			  values.put("data3", "");
			  values.put("data5", "");
		  } else {
			  String name = contact.getName();
			  if (name == null || !name.contains("(")) {
				  return result;
			  }
			  if (!name.contains(")")) {
				  return result;
			  }
			  
			  int index = name.lastIndexOf("(");
			  if (index <= 0) {
				  return result;
			  }
			  name = name.substring(0, index).trim();
			  values.put("data1", name);
		  }
	  }
	  
	  Log.e("location", "data1=" + values.get("data1"));
	  
	  // Rows are matched on the old full name within the contact, whose id the Spot holds.
	  String[] selectionArgs = { "vnd.android.cursor.item/name", contact.getName(), String.valueOf(contact.getContactId()) };
	  
	  // The update counts rows whose mimetype, old name and contact id all match, and the int
	  // count is widened to long.
	  result = contentResolver.update(uri, values, "mimetype=? and data1=? and contact_id=?", selectionArgs);
	  
	  return result;
  }
  
  /**
   * Returns null for an empty lookup, otherwise the text after the first space, trimmed; a result
   * with no space is returned unchanged.
   */
  private static String lookupArea(Context context, String number)
  {
    PhoneLocator locator = PhoneLocator.getInstance(context);	  
	String area = locator.getLocation(number);

	if (area.length() == 0) {
		area = null;
	} else if (area.contains(" ")) {
		int index = area.indexOf(" ");
		area = area.substring(index + 1).trim();
	}
	
	return area;
  }
  
  /**
   * Returns false only when the file is missing; otherwise it passes the APK to the system
   * installer with a VIEW intent and returns true without waiting for the result.
   */
  public static boolean installApk(Context context, String path)
  {
	  boolean result = false;

	  File file = new File(path);
	  if (!file.exists()) {
		  return result;
	  }
	  
	  Intent intent = new Intent("android.intent.action.VIEW");
	  intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
	  // NEW_TASK lets a context that is not an Activity start the activity.
	  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	  context.startActivity(intent);
	  result = true;
	  return result;
  }
  
  /**
   * Locations are cached in Prefs under the number itself; null or the 'DefaultDataStr' marker
   * counts as a miss and triggers a PhoneLocator lookup.
   */
  private static String getCachedLocation(Context context, String number)
  {
    String location = "";	    
    if (number == null || number.length() < 7) {
        return location;
    }
    
    location = Prefs.getData(context, number);
    if (location == null || location.equals("DefaultDataStr")) {
    		PhoneLocator locator = PhoneLocator.getInstance(context);	  
    		location = locator.getLocation(number);
      
        if (location == null) {
        		location = "";
        } else if (location.contains(" ")) {
        		int index = location.indexOf(" ");
        		// substring(index) keeps the leading space, so a location taken from the lookup
        		// starts with a space.
        		location = location.substring(index);
        }
      // Empty results are not cached, so an unknown number is looked up again on every call.
      if (location.length() > 0) {
      		Prefs.saveData(context, number, location);
      }
    }
    
    return location;
  }
  
  /**
   * Stores the next run time in Prefs based on the auto-update type, then arms or cancels a single
   * wake-up broadcast for that time.
   */
  public static void scheduleAlarm(Context context)
  {
      int updateType = Prefs.getAutoUpdateType(context);
      long newUpdateTime = System.currentTimeMillis();
      // Type 1 waits one day (86,400,000 ms) and type 0 one week (604,800,000 ms); any other type
      // stores -1, which cancels the alarm.
      if (updateType == 1) {
          newUpdateTime += 86400000L;
          Prefs.setUpdateTime(context, newUpdateTime);
      } else if (updateType == 0) {
          newUpdateTime += 604800000L;
          Prefs.setUpdateTime(context, newUpdateTime);
      } else {
          newUpdateTime = -1L;
          Prefs.setUpdateTime(context, newUpdateTime);
      }
      
      // The time is read back from Prefs, so the alarm uses whatever value Prefs kept.
      long updateAtTime = Prefs.getUpdateTime(context);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(updateAtTime);

      Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
      Bundle bundle = new Bundle();
      bundle.putBoolean("FromCallLocation", true);
      intent.putExtras(bundle);
      // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so set
      // replaces an earlier alarm and cancel removes it.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      if (updateAtTime == -1L) {
          alarm.cancel(pendingIntent);
      } else {
          // RTC_WAKEUP takes wall-clock milliseconds.
          alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
      }

  }
  
  /**
   * Returns the first eight characters of a twelve-character '.txt' file in the data directory
   * whose name starts with '20', or a built-in default when storage is not mounted or no file
   * matches.
   */
  public static String latestDataVersion()
  {
    String version = "20120502";
    if (Environment.getExternalStorageState().equals("mounted")) {
    		File adDir = new File(AppConfig.dataDir);
		if (!adDir.exists()) {
			adDir.mkdirs();
		}
		
      File[] files = adDir.listFiles();

  	  // listFiles has no defined order, so when several files match, whichever is listed first
  	  // wins.
  	  for(int i = 0; files != null && i < files.length; i++) {
		  File file = files[i];
		  if (file.isFile()) {
			  String fileName = file.getName();
			  if (fileName != null && fileName.length() == 12 && fileName.startsWith("20")) {
				  if (fileName.endsWith(".txt")) {
					  version = fileName.substring(0, 8);
					  break;
				  }
			  }
		  }
	  }
    }
	return version;
  }
  
  /**
   * Built from latestDataVersion without checking that the file exists, so the default version may
   * name a file that is absent.
   */
  public static String getDataFilePath()
  {
      String version = latestDataVersion();
      return AppConfig.dataDir + version + ".txt";
  }

  /**
   * Reads the GBK-encoded China.txt asset and returns the line that contains '.' plus the code,
   * cut just after the key: for code 'X', a line 'abc.X def' gives 'abc.X'. A missing key or an
   * unreadable asset gives ''.
   */
  public static String findCityLine(Context context, String code)
  {
      String text = "";
      try {
          InputStream stream = context.getAssets().open("China.txt");
          BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "gbk"));
          char[] buffer = new char[stream.available()];
          reader.read(buffer);
          text = new String(buffer);
          reader.close();
          stream.close();
      } catch (IOException e) {
      }

      String key = "." + code;
      int index = text.indexOf(key);
      String line;
      if (index >= 0) {
          // cut the text after the key, then keep only its last line
          line = text.substring(0, key.length() + index);
          int lineStart = line.lastIndexOf("\r\n");
          // When the key is on the first line, no CRLF comes before it and the whole prefix is
          // returned.
          if (lineStart > 0) {
              lineStart += 2;
              line = line.substring(lineStart);
          }
      } else {
          line = "";
      }
      return line;
  }

  /**
   * Tries, in order: a fixed label for one special number, the per-prefix mobile assets, the
   * downloaded data file, the China.txt area codes for numbers starting with 0, and
   * commonNumber.txt for other short numbers; returns '' when none matches.
   */
  public static String getNumberInfo(Context context, String number)
  {
      String info;
      if (number.length() < 3) {
          info = "";
      } else if (number.equals("13800138000")) {
          info = number + " 中国移动充值 常用号码";
      } else {
          // strip the country code or a long dialing prefix
          String mobile;
          // '+8613912345678' and '8613912345678' both become '13912345678', and numbers of 16 or
          // more characters lose their first five.
          if (number.substring(0, 3).equals("+86")) {
              mobile = number.substring(3);
          } else if (number.subSequence(0, 2).equals("86") && number.length() == 13) {
              mobile = number.substring(2);
          } else if (number.length() >= 16) {
              mobile = number.substring(5);
          } else {
              mobile = number;
          }

          info = "";
          // pad a partial mobile number up to eleven characters
          if (mobile.substring(0, 1).equals("1") && mobile.length() >= 7) {
              // '1391234' becomes '1391234****', so a seven-digit prefix still reaches the lookup
              // below.
              while (mobile.length() < 11) {
                  mobile = mobile + "*";
              }
          }

          if (mobile.substring(0, 1).equals("1") && mobile.length() == 11) {
              String prefix = mobile.substring(0, 3);
              // The first seven characters are the search key; a match skips the key plus one
              // separator (index + 8) and runs to the line end.
              String segment = mobile.substring(0, 7);
              String data = "";
              try {
                  // Each three-character prefix has its own gzip asset, read to its end however
                  // far it outgrows the compressed size.
                  InputStream stream = context.getAssets().open(prefix + ".txt.ini");
                  GZIPInputStream gzipStream = new GZIPInputStream(stream);
                  BufferedReader reader = new BufferedReader(new InputStreamReader(gzipStream));
                  StringBuilder text = new StringBuilder();
                  char[] buffer = new char[1024];
                  int nread;
                  while ((nread = reader.read(buffer)) != -1) {
                      text.append(buffer, 0, nread);
                  }
                  data = text.toString().trim();
                  reader.close();
                  gzipStream.close();
                  stream.close();
              } catch (Exception e) {
                  e.printStackTrace();
              }

              int index = data.indexOf(segment);
              if (index >= 0) {
                  info = data.substring(index + 8);
                  int end = info.indexOf("\r\n");
                  if (end > 0) {
                      info = info.substring(0, end);
                  }
              } else {
                  info = "";
              }

              if (info.length() > 0) {
                  // An entry containing 未知 is treated as no result.
                  if (info.contains("未知")) {
                      info = "";
                  } else {
                      // The carrier label comes from carrierOf; an unlisted prefix leaves only '
                      // 中国' at the end.
                      info = mobile + " " + info + " 中国" + carrierOf(prefix);
                  }
              } else if (Environment.getExternalStorageState().equals("mounted")) {
                  // fall back to the downloaded data file
                  String path = AppConfig.dataDir + latestDataVersion() + ".txt";
                  String text = "";
                  try {
                      File file = new File(path);
                      InputStream stream = new FileInputStream(file);
                      byte[] bytes = new byte[stream.available()];
                      stream.read(bytes);
                      stream.close();
                      text = new String(bytes);
                  } catch (Exception e) {
                  }

                  int found = text.indexOf(segment);
                  if (found >= 0) {
                      String rest = text.substring(found + 8);
                      int end = rest.indexOf("\r\n");
                      // A matched line reads "carrier location"; it gives "number location 中国carrier",
                      // as the assets do.
                      if (end > 0) {
                          info = rest.substring(0, end);
                          if (info.contains("未知")) {
                              info = "";
                          } else {
                              int space = info.indexOf(" ");
                              info = mobile + " " + info.substring(space + 1).trim() + " 中国" + info.substring(0, space);
                          }
                      } else {
                          // With no CRLF after it, the match is on the last line, so the whole
                          // remainder is split.
                          int space = rest.indexOf(" ");
                          info = mobile + " " + rest.substring(space + 1).trim() + " 中国" + rest.substring(0, space);
                      }
                  }
              }
          } else if (number.substring(0, 1).equals("0")) {
              String areaCode;
              // A four-character area code is tried first, then the first three: '075512345678'
              // looks for '0755' and, failing that, '075'.
              if (number.length() >= 4) {
                  areaCode = number.substring(0, 4);
              } else {
                  areaCode = number.substring(0, 3);
              }

              String text = "";
              try {
                  InputStream stream = context.getAssets().open("China.txt");
                  BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "gbk"));
                  char[] buffer = new char[stream.available()];
                  reader.read(buffer);
                  text = new String(buffer);
                  reader.close();
                  stream.close();
              } catch (IOException e) {
              }

              int index = text.indexOf(areaCode);
              if (index >= 0 && areaCode.length() == 4) {
                  // index + 5 skips the four-character code and one separator.
                  String rest = text.substring(index + 5);
                  int end = rest.indexOf("\r\n");
                  String city = end > 0 ? rest.substring(0, end) : rest;
                  info = areaCode + " " + city + " 固定电话";
              } else {
                  // retry with a three-digit area code
                  String shortCode = number.substring(0, 3);
                  int found = text.indexOf(shortCode);
                  if (found >= 0) {
                      // Skips the three-character code and one separator.
                      found += 4;
                      String rest = text.substring(found);
                      int end = rest.indexOf("\r\n");
                      String city = end > 0 ? rest.substring(0, end) : rest;
                      info = shortCode + " " + city + " 固定电话";
                  }
              }
          } else if (number.length() < 11) {
              // Each commonNumber.txt line holds a number and a title separated by spaces.
              HashMap map = new HashMap();
              try {
                  InputStream stream = context.getAssets().open("commonNumber.txt");
                  BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "gbk"));
                  while (true) {
                      String line = reader.readLine();
                      if (line == null) {
                          break;
                      }
                      String[] parts = line.split(" +");
                      map.put(parts[0], parts[1]);
                  }
                  reader.close();
              } catch (IOException e) {
              }

              // The lookup uses the number as given, not the stripped mobile form.
              String title = (String) map.get(number);
              if (title != null) {
                  info = number + " " + title + " 常用号码";
              }
          }
      }
      return info;
  }

  /**
   * Maps a three-character prefix starting with '1' to a carrier label by checking three fixed
   * lists in turn; any other input, including null, gives ''.
   */
  private static String carrierOf(String prefix)
  {
      int i = 0;
      if (prefix != null && prefix.length() == 3 && prefix.substring(0, 1).equals("1")) {
          String[] mobilePrefixes = {"134", "135", "136", "137", "138", "139", "150", "151", "152", "157", "158", "159", "182",
                  "187", "188", "147", "183"};
          String[] telecomPrefixes = {"133", "153", "189", "180"};
          String[] unicomPrefixes = {"130", "131", "132", "145", "155", "156", "186"};
          for (String item : mobilePrefixes) {
              if (prefix.equals(item)) {
                  return "移动";
              }
          }
          for (String item : telecomPrefixes) {
              if (prefix.equals(item)) {
                  return "电信";
              }
          }
          int length = unicomPrefixes.length;
          for (; i < length; i++) {
              if (prefix.equals(unicomPrefixes[i])) {
                  return "联通";
              }
          }
          return "";
      }
      return "";
  }
}
