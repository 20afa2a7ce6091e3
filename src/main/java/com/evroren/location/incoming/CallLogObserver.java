/*
 * Watches the call log and writes the caller's location into each new call's number. On each
 * change, if the "call_log" setting is on, it reads the newest call row, looks up that number's
 * location through PhoneLocator, and stores the number back with the location in front of it. The
 * fields keep the last row read, so they carry over between changes.
 */
package com.evroren.location.incoming;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

import java.text.SimpleDateFormat;

import com.evroren.location.core.config.AppConfig;
import com.evroren.location.contacts.PhoneLocator;
import com.evroren.location.contacts.Prefs;

final class CallLogObserver extends ContentObserver {
	/**
	 * These fields hold the newest call row from the last read. If the cursor is empty, the old
	 * values stay in place and are used again.
	 */
	long lastDate = 0L;
	String contactName = "";
	int callNew = 0;
	String number = null;
	int duration = 0;
	int callId = 1;
	String numberLocation = null;
	SimpleDateFormat dateFormat = null;
	SimpleDateFormat timeFormat = null;
	int callType = 0;
	ContentValues values = null;
	StringBuilder builder = null;
	Context context;

	public CallLogObserver(Context paramContext, Handler paramHandler) {
		super(paramHandler);
		this.context = paramContext;
		this.dateFormat = new SimpleDateFormat("yyyy.MM.dd");
		this.timeFormat = new SimpleDateFormat("HH:mm:ss");
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Log.e("log", "change");
		// The whole update is skipped unless the "call_log" flag is set in Prefs.
		if (Prefs.getFlag(this.context, "call_log")) {
			ContentResolver contentResolver = this.context.getContentResolver();
			String[] projection = { "_id", "name", "number", "date",
					"duration", "type", "new" };
			// Sorting by "_id desc" puts the highest id first, so moveToFirst lands on the newest
			// call.
			Cursor cursor = contentResolver.query(AppConfig.callLogUri,
					projection, null, null, "_id desc");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					this.contactName = cursor.getString(cursor
							.getColumnIndex("name"));
					this.number = cursor.getString(cursor.getColumnIndex("number"));
					this.lastDate = cursor.getLong(cursor.getColumnIndex("date"));
					this.duration = cursor.getInt(cursor.getColumnIndex("duration"));
					this.callNew = cursor.getInt(cursor.getColumnIndex("new"));
					this.callType = cursor.getInt(cursor.getColumnIndex("type"));
					this.callId = cursor.getInt(cursor.getColumnIndex("_id"));
				}
				cursor.close();
			}
			try {
				// Any exception from the lookup or the update is printed and dropped, so one bad
				// row does not stop later changes from being handled.
				this.numberLocation = PhoneLocator.getInstance(this.context).getLocation(this.number);
				
				if ((this.numberLocation != null)
						&& (this.numberLocation.length() != 0)) {
					// Only the text after the first space is kept, trimmed. For example, "A B"
					// becomes "B".
					if (this.numberLocation.contains(" ")) {
						int i = this.numberLocation.indexOf(" ");
						this.numberLocation = this.numberLocation
								.substring(i + 1).trim();
					}
					// Writing to the call log fires this observer again. When the number already
					// contains the location, nothing is written, so the prefix is never added
					// twice. For example, "123" becomes "X 123", and on the next change "X 123"
					// contains "X", so it is left alone.
					if (!this.number.contains(this.numberLocation)) {
						this.builder = new StringBuilder("_id=");
						this.builder.append(this.callId);
						this.values = new ContentValues(1);
						this.values.put("number", this.numberLocation + " " + this.number);
						// The row is addressed by appending callId to the call log URI, so no
						// selection arguments are needed.
						this.context.getContentResolver().update(
								ContentUris.withAppendedId(
										AppConfig.callLogUri, this.callId),
								this.values, null, null);
					}
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}
}
