package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's session tracker; it records nothing.
 */
public final class SessionTracker {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
