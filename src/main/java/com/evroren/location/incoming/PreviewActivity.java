/*
 * Lets the user preview the floating location box, styled from Prefs and placed by the saved left
 * and top margins. onCreate loads the margins and screen size, styles the view and hands this
 * activity to the check, drag and close listeners. leftMargin and topMargin hold the position, and
 * saveMargins writes them back under the keys onCreate reads. Once canExit is set, Back opens a
 * confirm dialog instead of closing at once.
 */
package com.evroren.location.incoming;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.analytics.agent.SessionTracker;
import com.evroren.location.R;
import com.evroren.location.contacts.DisplayUtils;
import com.evroren.location.contacts.Prefs;

public class PreviewActivity extends Activity {
	int viewHeight;
	int dragStartX;
	int dragStartY;
	/**
	 * Stays false until enableExitPrompt runs; until then Back behaves normally.
	 */
	boolean canExit = false;

	TextView previewView;
	private TextView closeButton;
	private CheckBox optionCheckBox;

	int leftMargin = 0;
	int topMargin = 0;
	int screenWidth = 0;
	int screenHeight = 0;
	private Handler handler = new PreviewHandler(this);

	/**
	 * Padding is 20, 10, 20 and 18 dp for left, top, right and bottom, converted by DisplayUtils.
	 * When centring is on it also recentres, which depends on the view's current width.
	 */
	final void applyStyle() {
		previewView.setBackgroundResource(Prefs.getCurrentBgId(this));
		previewView.setTextSize(Prefs.getIntSetting(this, "textSize"));
		previewView.setPadding(DisplayUtils.dpToPx(this, 20.0F),
				DisplayUtils.dpToPx(this, 10.0F), DisplayUtils.dpToPx(this, 20.0F),
				DisplayUtils.dpToPx(this, 18.0F));
		previewView.setTextColor(Prefs.getTextColor(this));
		previewView.getBackground().setAlpha(Prefs.getAlpha(this));
		if (Prefs.isCenter(this)) {
			centerView();
		}
	}

	int viewWidth;
	/**
	 * Centres horizontally only, keeping topMargin: with screen 720 and view 300, leftMargin
	 * becomes (720-300)/2 = 210. Before layout the width is 0, giving half the screen width.
	 */
	final void centerView() {
		viewWidth = previewView.getWidth();
		viewHeight = previewView.getHeight();
		leftMargin = (screenWidth - viewWidth) / 2;

		LinearLayout.LayoutParams lays = (LinearLayout.LayoutParams) previewView
				.getLayoutParams();
		lays.leftMargin = leftMargin;
		lays.topMargin = topMargin;
		previewView.setLayoutParams(lays);
	}

	/**
	 * Static so the listeners and handler holding this activity can turn on the Back prompt.
	 */
	static void enableExitPrompt(PreviewActivity activity) {
		activity.canExit = true;
	}

	// 保存预览框的位置
	static void saveMargins(PreviewActivity activity) {
		// The keys match those read in onCreate, so the next launch restores this position.
		Prefs.saveInt(activity, "left", activity.leftMargin);
		Prefs.saveInt(activity, "top", activity.topMargin);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_preview);
		closeButton = (TextView) findViewById(R.id.lblCloseAction);
		previewView = (TextView) findViewById(R.id.txtPreview);
		optionCheckBox = (CheckBox) findViewById(R.id.chkMoveToCenter);

		// Loaded before applyStyle, so centring overrides only leftMargin.
		leftMargin = Prefs.getIntSetting(this, "left");
		topMargin = Prefs.getIntSetting(this, "top");

		// centerView uses the screen width; both values stay fixed for this activity instance.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		applyStyle();

		optionCheckBox.setOnClickListener(new PreviewCheckListener(this));
		optionCheckBox.setChecked(Prefs.isCenter(this));
		DisplayMetrics dm = getResources().getDisplayMetrics();
		previewView.setOnTouchListener(new PreviewDragListener(this, this, dm));
		closeButton.setOnClickListener(new PreviewCloseListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back after enableExitPrompt is intercepted; returning true consumes the key so the
		// activity stays open until the dialog is answered.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && canExit) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setTitle(R.string.action_close);
			builder.setMessage(R.string.alert_save_before_close);
			builder.setPositiveButton(this.getString(R.string.word_ok),
					new PreviewConfirmListener(this));
			builder.setNegativeButton(this.getString(R.string.word_cancel),
					new PreviewCancelListener(this));
			builder.create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	 @Override
	 public void onPause() {
	  super.onPause();
	  SessionTracker.onPause(this);
	 }

	 @Override
	 public void onResume() {
	  super.onResume();
	  SessionTracker.onResume(this);
	 }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Now that the view has a measured size, it is hidden, reset to the stored margins and
		// restyled; the message sent 50 ms later goes to PreviewHandler.
		previewView.setVisibility(View.INVISIBLE);
		super.onWindowFocusChanged(hasFocus);
		viewWidth = previewView.getWidth();
		viewHeight = previewView.getHeight();
		LinearLayout.LayoutParams lays = (LinearLayout.LayoutParams) previewView
				.getLayoutParams();
		lays.leftMargin = leftMargin;
		lays.topMargin = topMargin;
		previewView.setLayoutParams(lays);
		applyStyle();
		handler.sendEmptyMessageDelayed(232, 50);
	}

}
