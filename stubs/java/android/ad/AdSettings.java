package android.ad;

import android.content.Context;

/**
 * Stand-in for the ad SDK's settings: banner and text ads are off.
 */
public final class AdSettings {
	private static final AdSettings instance = new AdSettings();

	public static AdSettings getInstance(Context context) {
		return instance;
	}

	public boolean isBannerEnabled() {
		return false;
	}

	public boolean isTextEnabled() {
		return false;
	}
}
