/*
 * Keeps one shared banner that shows ad text on whichever activity was bound last. The view fields
 * stay null until bindActivity runs. That method finds the banner and text views, fills in the
 * text, and then shows or hides both according to the ad settings.
 */
package com.evroren.location.contacts;

import android.ad.AdClient;
import android.ad.AdSettings;
import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evroren.location.R;

/**
 * 单实例的提示条
 */
public final class UpdateBanner {
	
	private Activity activity;
	
	private RelativeLayout layout;
	private TextView textView;
	
	private static UpdateBanner instance;
	
	public static UpdateBanner getInstance() {
		if (instance == null) {
			instance = new UpdateBanner();
		}
		return instance;
	}
	
	public final void bindActivity(Activity activity) {
		this.activity = activity;
		layout = (RelativeLayout) this.activity.findViewById(R.id.update_banner);
		textView = (TextView) this.activity.findViewById(R.id.update_text);
		// String.valueOf turns a null display text into the word null instead of throwing.
		textView.setText(new StringBuilder(String.valueOf(AdClient.getDisplayText())).toString());
		
		if (AdSettings.getInstance(this.activity).isBannerEnabled()) {
			layout.setVisibility(View.VISIBLE);
			// The text view's own visibility only matters while the banner is enabled; a disabled
			// banner hides the whole layout, text included.
			if (AdSettings.getInstance(this.activity).isTextEnabled()) {
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		} else {
			layout.setVisibility(View.GONE);
		}
	}	
}
