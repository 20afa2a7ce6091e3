/*
 * Holds fixed storage paths and the call-log URI that the rest of the app reads. The folder paths
 * are computed once, when the class loads.
 */
package com.evroren.location.core.config;

import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;

/**
 * Where the app keeps its files, and the call log it watches.
 */
public final class AppConfig {
	/** Folder on external storage for the number data files, ending in a separator. */
	public static final String dataDir = Environment.getExternalStorageDirectory().getPath() + "/location/data/";
	/** Folder on external storage for downloaded installers. */
	public static final String apkDir = Environment.getExternalStorageDirectory().getPath() + "/location/apk/";
	/**
	 * LogService observes this URI with descendant URIs included.
	 */
	public static final Uri callLogUri = CallLog.Calls.CONTENT_URI;
}
