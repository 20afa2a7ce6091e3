/*
 * Tests the style page of the floating box, opened by the third tab. Text size, colour and alpha
 * are both stored in Prefs and applied to the preview text. The background steps through a ring
 * from preview_bg_0 to preview_bg_9, and the preview and position controls open PreviewActivity.
 */
package com.evroren.location.incoming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evroren.location.R;
import com.evroren.location.contacts.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FloatingBoxStyleTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity activity;
	private TextView preview;

	@Before
	public void openSettingsPage() {
		Prefs.setPoped(app);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.theme3).performClick();
		// Idling finishes the page switch and layout queued by the tab click.
		shadowOf(Looper.getMainLooper()).idle();
		preview = (TextView) activity.findViewById(R.id.preview_text);
	}

	/**
	 * Clicks by id and drains the main looper, so dialogs and writes triggered by the click finish
	 * before any assertion.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sizeColourAndAlphaChangeThePreviewAndAreStored() {
		click(R.id.font_size_layout);
		// Item 3 of the size list is 28, which reaches Prefs, the value label and the preview.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(28, Prefs.getIntSetting(app, "textSize"));
		assertEquals("28", ((TextView) activity.findViewById(R.id.text_size_value)).getText().toString());
		assertEquals(28f, preview.getTextSize(), 0.01f);

		click(R.id.font_color_layout);
		// Item 2 gives 0xFFE53935, which is stored and becomes the preview's text colour.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(0xFFE53935, Prefs.getTextColor(app));
		assertEquals(0xFFE53935, preview.getCurrentTextColor());

		((SeekBar) activity.findViewById(R.id.alpha_seek_bar)).setProgress(100);
		assertEquals(100, Prefs.getAlpha(app));
		assertEquals(100, preview.getBackground().getAlpha());
	}

	@Test
	public void backgroundsStepAndWrapAtBothEnds() {
		// auto_update steps the background back and update_cycle steps it forward. Back from
		// preview_bg_0 wraps to preview_bg_9, forward wraps to bg_0, then goes to bg_1, and two
		// steps back return to bg_9.
		click(R.id.auto_update_layout);
		assertEquals(R.drawable.preview_bg_9, Prefs.getCurrentBgId(app));
		click(R.id.update_cycle_layout);
		assertEquals(R.drawable.preview_bg_0, Prefs.getCurrentBgId(app));
		click(R.id.update_cycle_layout);
		assertEquals(R.drawable.preview_bg_1, Prefs.getCurrentBgId(app));
		click(R.id.auto_update_layout);
		click(R.id.auto_update_layout);
		assertEquals(R.drawable.preview_bg_9, Prefs.getCurrentBgId(app));
		assertEquals(R.drawable.preview_bg_9, shadowOf(preview.getBackground()).getCreatedFromResId());
	}

	@Test
	public void previewAndPositionControlOpenThePreviewScreen() {
		click(R.id.preview_text);
		assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(R.id.about_layout);
		assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
