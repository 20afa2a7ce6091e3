/*
 * Shared test content provider for the phone's contacts, SMS and call-log data, with every row
 * kept in one static in-memory SQLite database. install() builds the schema and registers this
 * class under the three authorities. Tests then seed rows through the static helpers and read them
 * back with first(). The app reaches the same rows through its ContentResolver, which lands in
 * query, insert and update. install() must run before any other helper, because db is null until
 * then.
 */
package com.evroren.location.incoming;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's contacts, SMS and call-log providers, as far as the app reads and writes them, over
 * one in-memory SQLite database. Robolectric has none of them.
 */
public class PhoneProviders extends ContentProvider {
	/**
	 * Shared by every instance Robolectric creates and by the static helpers, so all three
	 * authorities see the same rows; each install() replaces it.
	 */
	static SQLiteDatabase db;

	/**
	 * Closing and recreating the database is the only reset, so each test that calls this starts
	 * with empty tables.
	 */
	static void install() {
		if (db != null) {
			db.close();
		}
		// A null path gives a database held in memory only, so nothing reaches disk between runs.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT, data3 TEXT, data5 TEXT)");
		// Queries for "data" are routed to this view, so they see only the phone-type rows joined
		// to their contact's display_name, not the name rows addContact also writes.
		db.execSQL("CREATE VIEW phones AS SELECT data._id AS _id, data1, display_name FROM data JOIN contacts"
				+ " ON contacts._id = contact_id WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
		db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, name TEXT, number TEXT, date INTEGER, duration INTEGER, type INTEGER, new INTEGER)");
		db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
		// recipient_ids holds a single canonical_addresses _id as an integer, which is what
		// addSmsThread stores.
		db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, recipient_ids INTEGER, date INTEGER, message_count INTEGER,"
				+ " snippet TEXT, read INTEGER, has_attachment INTEGER, snippet_cs INTEGER)");
		db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, type INTEGER)");
		// Each setupContentProvider call creates its own provider instance for that authority, but
		// all of them read and write the static db.
		for (String authority : new String[] { "com.android.contacts", "mms-sms", "call_log" }) {
			Robolectric.setupContentProvider(PhoneProviders.class, authority);
		}
	}

	/**
	 * Writes straight into db, so no change notification fires; for example ("A", "123") makes
	 * contact 1 with data rows (1, name type, "A") and (1, phone type, "123"), and only the second
	 * row shows in the phones view.
	 */
	static void addContact(String name, String number) {
		ContentValues contact = new ContentValues();
		contact.put("display_name", name);
		long id = db.insert("contacts", null, contact);
		String[][] rows = { { StructuredName.CONTENT_ITEM_TYPE, name }, { Phone.CONTENT_ITEM_TYPE, number } };
		for (String[] row : rows) {
			ContentValues data = new ContentValues();
			data.put("contact_id", id);
			data.put("mimetype", row[0]);
			data.put("data1", row[1]);
			db.insert("data", null, data);
		}
	}

	/** A new call, entered as the phone app does, through the provider. */
	static void addCall(String number, int type) {
		ContentValues call = new ContentValues();
		call.put("number", number);
		call.put("type", type);
		call.put("new", 1);
		call.put("date", System.currentTimeMillis());
		call.put("duration", 0);
		// Going through the resolver runs insert() below, which calls notifyChange, so observers
		// on the call log see the new row as they would on a device.
		RuntimeEnvironment.getApplication().getContentResolver().insert(Calls.CONTENT_URI, call);
	}

	/**
	 * The thread's recipient_ids is the new canonical_addresses row id; date, read, message_count
	 * and has_attachment stay null, and no notification fires because db is written directly.
	 */
	static void addSmsThread(String address, String snippet) {
		ContentValues recipient = new ContentValues();
		recipient.put("address", address);
		ContentValues thread = new ContentValues();
		thread.put("recipient_ids", db.insert("canonical_addresses", null, recipient));
		thread.put("snippet", snippet);
		thread.put("snippet_cs", 0);
		db.insert("threads", null, thread);
	}

	/** The first column of the first row a query gives. */
	static String first(String sql, String... args) {
		// try-with-resources closes the cursor before returning; an empty result gives null rather
		// than an exception.
		try (Cursor cursor = db.rawQuery(sql, args)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		// The table is the URI's first path segment, e.g. "calls" for the call log's calls URI,
		// and is then remapped for the special cases below.
		List<String> path = uri.getPathSegments();
		String table = path.get(0);
		if (table.equals("conversations")) {
			// Like the platform's provider, the projection may carry its own FROM clause.
			table = "threads";
		} else if (table.equals("data")) {
			table = "phones";
		} else if (table.equals("contacts") && path.size() > 2) {
			table = "data";
			selection = "contact_id=?";
			args = new String[] { path.get(1) };
		}
		Cursor cursor = db.query(table, projection, selection, args, null, null, sort);
		// Registering the request URI lets a cursor the app keeps learn of later insert or update
		// calls on that URI.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 when the row is rejected, so the returned URI then ends
		// in -1 rather than failing.
		long id = db.insert(uri.getPathSegments().get(0), null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		List<String> path = uri.getPathSegments();
		// An id segment, as in calls/7, limits the update to row 7 and overrides any caller
		// selection.
		if (path.size() > 1) {
			selection = "_id=?";
			args = new String[] { path.get(1) };
		}
		int count = db.update(path.get(0), values, selection, args);
		// Notifies even when no row matched and count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
