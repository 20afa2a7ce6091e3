/*
 * Main screen of a phone-number location lookup app. onCreate inflates four pages (area list,
 * search, settings, update) into a ViewPager, attaches listener objects to the controls, and
 * starts background version and data checks. The static helpers take the activity as a parameter
 * and act on its package-visible fields (dialog, alertDialog, popupWindow, numberInput,
 * resultText). Settings are read from and written to Prefs, and the setting helpers redraw the
 * preview through applyTextSettings so the screen matches the stored values. onCreate has to
 * finish its findViewById calls before loadAreaItems, loadUpdateItems and applyTextSettings run,
 * because those methods use the fields it fills.
 */
package com.evroren.location.incoming;

import android.ad.bt;
import android.ad.bu;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.SessionTracker;
import com.evroren.location.R;
import com.evroren.location.common.adapter.DetailAdapter;
import com.evroren.location.common.adapter.PageAdapter;
import com.evroren.location.common.adapter.ShowAdapter;
import com.evroren.location.common.model.DetailInfo;
import com.evroren.location.common.model.ShowInfo;
import com.evroren.location.core.util.ColorPickerDialog;
import com.evroren.location.contacts.DisplayUtils;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.Prefs;
import com.evroren.location.contacts.UpdateBanner;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	TextView resultText;
	MainHandler checker;
	private PageAdapter pagerAdapter;
	/**
	 * Insertion order in onCreate fixes the pager page indices: 0 area list, 1 search, 2 settings,
	 * 3 update.
	 */
	private List pageViews = new ArrayList();
	private Button clearButton;
	List areaItems;
	ShowAdapter areaAdapter;
	List<DetailInfo> updateItems;
	DetailAdapter updateAdapter;
	/**
	 * Replaced with PhoneDataHelper.latestDataVersion() on every loadUpdateItems call, so this
	 * initial value only lasts until onCreate reaches that call.
	 */
	String dbVersion = "20120502";
	/**
	 * Null or empty means the newest version is not known yet. In that state loadUpdateItems shows
	 * a "fetching" description and starts another version check.
	 */
	String latestVersion = null;
	ProgressDialog progressDialog;
	PopupWindow popupWindow;
	boolean updating = false;
	boolean menuOpen = false;
	float startX = 0;
	float startY = 0;
	float lastX = 0;
	float lastY = 0;

	/**
	 * Passes 1 so checkUpdate shows the "checking" toast before it asks for the update result.
	 */
	static void checkUpdateManually(MainActivity activity) {
		activity.checkUpdate(1);
	}

	static void showInputDialog(MainActivity activity) {
		// The dialog is shown before setContentView, and its buttons and input are looked up
		// through the window only after the layout is set, so the lookups find the input layout's
		// views.
		activity.dialog = new Dialog(activity, R.style.dialog_style);
		activity.dialog.show();
		activity.dialog.setContentView(R.layout.input_dialog_layout);
		Window window = activity.dialog.getWindow();
		EditText input = (EditText) window.findViewById(R.id.number_input);
		Button cancelButton = (Button) window.findViewById(R.id.cancel_button);
		Button confirmButton = (Button) window.findViewById(R.id.confirm_button);
		cancelButton.setOnClickListener(new OpenChooseListener(activity));
		confirmButton.setOnClickListener(new SubmitNumberListener(activity, input));
	}

	static void saveOnlineConfig(MainActivity activity) {
		// The online config object comes from the shared instance returned by
		// android.ad.e.a(activity). Its field c is stored as the update URL only when it is
		// non-null and non-empty, so an empty value never replaces a URL that is already saved.
		bu info = android.ad.e.a((Context) activity).c();
		if (info != null) {
			String value = info.c;
			if (value != null && !value.equals("")) {
				Prefs.setUpdateUrl(activity, value);
			}
		}
	}

	static void refreshAreaItems(MainActivity activity) {
		// Rebuilds the area list from Prefs first, then starts UpdateContactService with "IsAdd"
		// set to the stored "call_list" flag.
		activity.loadAreaItems();
		Intent intent = new Intent();
		intent.setClass(activity, UpdateContactService.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("IsAdd", Prefs.getFlag(activity, "call_list"));
		intent.putExtras(bundle);
		activity.startService(intent);
	}

    /**
     * 检查是否有新版本
     */
	private void startUpdateCheck(){
    	// Each call starts a new thread with no check for one already running, so overlapping
    	// calls run VersionLoadTask in parallel.
    	new Thread(new VersionLoadTask(this)).start();
    };
	private void checkUpdate(final int isManual) {
		// Only a value of 1 shows the toast. The same flag goes into UpdateCheckCallback, so the
		// callback can tell a manual check from an automatic one.
		if(isManual==1){
			// 显示提示信息
			showToast("检测更新中...");
		}
		// 检查软件更新，结果交给回调处理
		android.ad.e.a((Context) this).a(this, new UpdateCheckCallback(this, isManual));
	}

	static void showPopupMenu(MainActivity activity, ImageView anchor) {
		// Clears the menuOpen flag each time a fresh PopupWindow is built. The previous window
		// object in popupWindow is replaced, not reused.
		activity.menuOpen = false;
		View menuView = LayoutInflater.from(activity).inflate(R.layout.popup_menu_layout, null);
		TextView item1 = (TextView) menuView.findViewById(R.id.menu_item1);
		TextView item2 = (TextView) menuView.findViewById(R.id.menu_item2);
		TextView item3 = (TextView) menuView.findViewById(R.id.menu_item3);
		// The menu wraps its content; the x offset shifts it 60 dp left of the anchor.
		activity.popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int offsetX = -DisplayUtils.dpToPx(activity, 60.0F);
		activity.popupWindow.showAsDropDown(anchor, offsetX, 0);
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setAnimationStyle(R.style.popup_animation);
		activity.popupWindow.update();
		activity.popupWindow.setTouchable(true);
		activity.popupWindow.setFocusable(true);
		// Touches on the menu content go to MainActivityTouchListener. Each of the three items
		// gets its own click listener bound to this activity.
		activity.popupWindow.getContentView().setOnTouchListener(new MainActivityTouchListener(activity));
		item1.setOnClickListener(new MainActivityFeedbackClickListener(activity));
		item2.setOnClickListener(new MainActivityShareClickListener(activity));
		item3.setOnClickListener(new MainDismissClickListener(activity));
	}

	static void showMessage(MainActivity activity, String text) {
		activity.showToast(text);
	}

	private void showToast(String text){
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	final void loadAreaItems(){
		// 赋值操作
		areaItems = new ArrayList();
		// AreaNames and AreaNames_EN are read as parallel arrays indexed by i. The English array
		// must be at least as long as the Chinese one, or temp2[i] throws.
		String[] temp = getResources().getStringArray(R.array.AreaNames);
		String[] temp2 = getResources().getStringArray(R.array.AreaNames_EN);
		for(int i=0;i<temp.length;i++){
			ShowInfo tempItem = new ShowInfo();
			tempItem.setChineseName(temp[i]);
			tempItem.setEnglishName(temp2[i]);
			tempItem.setId(i);
			// The English name is also the Prefs key for the area's on/off flag, and the item id
			// is just its array index.
			tempItem.setOpened(Prefs.getFlag(this, tempItem.getEnglishName()));
			areaItems.add(tempItem);
		}
		areaAdapter = new ShowAdapter(this, areaItems);
		// Needs areaListView, which onCreate fills from listPage before calling this method.
		areaListView.setAdapter(areaAdapter);
	}
	// BG
	private LinearLayout theme1Layout;
	private LinearLayout theme2Layout;
	private LinearLayout theme3Layout;
	private LinearLayout theme4Layout;
	private RelativeLayout fontSizeLayout;
	private RelativeLayout fontColorLayout;
	private ImageView theme1Icon;
	private ImageView theme2Icon;
	private ImageView theme3Icon;
	private ImageView theme4Icon;
	ImageView menuButton;
	// LABEL
	private TextView theme1Label;
	private TextView theme2Label;
	private TextView theme3Label;
	private TextView theme4Label;
	private View colorBar1;
	private View colorBar2;
	private View colorBar3;
	private View colorBar4;
	private LinearLayout autoUpdateLayout;
	private LinearLayout updateCycleLayout;
	private LinearLayout aboutLayout;
	private View listPage;
	private View searchPage;
	private View settingsPage;
	private View updatePage;
	private ListView areaListView;
	EditText numberInput;
	private Button searchButton;
	private Button locateButton;
	// 字体大小
	private TextView textSizeValue;
	private TextView colorPreview;
	private SeekBar alphaSeekBar;
	private TextView previewText;
	ViewPager pager;
	/**
	 * 切换选中的主题
	 * 
	 * @param themeId
	 *            被选中主题的控件id
	 */
	final void applyTheme(int themeId) {
		// These defaults are what an unknown themeId falls through to: all four icons use their
		// "on" drawable, bar 1 gets the current colour, and no layout gets the border.
		int src1 = R.drawable.theme1_icon_on;
		int src2 = R.drawable.theme2_icon_on;
		int src3 = R.drawable.theme3_icon_on;
		int src4 = R.drawable.theme4_icon_on;
		int labelcolor1 = R.color.theme_current;
		int labelcolor2 = R.color.theme_meizu;
		int labelcolor3 = R.color.theme_meizu;
		int labelcolor4 = R.color.theme_meizu;
		switch (themeId) {
		case R.id.theme1:
			src1 = R.drawable.theme1_icon_on;
			src2 = R.drawable.theme2_icon_off;
			src3 = R.drawable.theme3_icon_off;
			src4 = R.drawable.theme4_icon_off;
			labelcolor1 = R.color.theme_current;
			labelcolor2 = R.color.theme_meizu;
			labelcolor3 = R.color.theme_meizu;
			labelcolor4 = R.color.theme_meizu;
			break;
		case R.id.theme2:
			src1 = R.drawable.theme1_icon_off;
			src2 = R.drawable.theme2_icon_on;
			src3 = R.drawable.theme3_icon_off;
			src4 = R.drawable.theme4_icon_off;
			labelcolor1 = R.color.theme_meizu;
			labelcolor2 = R.color.theme_current;
			labelcolor3 = R.color.theme_meizu;
			labelcolor4 = R.color.theme_meizu;
			break;
		case R.id.theme3:
			src1 = R.drawable.theme1_icon_off;
			src2 = R.drawable.theme2_icon_off;
			src3 = R.drawable.theme3_icon_on;
			src4 = R.drawable.theme4_icon_off;
			labelcolor1 = R.color.theme_meizu;
			labelcolor2 = R.color.theme_meizu;
			labelcolor3 = R.color.theme_current;
			labelcolor4 = R.color.theme_meizu;
			break;
		case R.id.theme4:
			src1 = R.drawable.theme1_icon_off;
			src2 = R.drawable.theme2_icon_off;
			src3 = R.drawable.theme3_icon_off;
			src4 = R.drawable.theme4_icon_on;
			labelcolor1 = R.color.theme_meizu;
			labelcolor2 = R.color.theme_meizu;
			labelcolor3 = R.color.theme_meizu;
			labelcolor4 = R.color.theme_current;
			break;
		default:
			break;
		}
		theme1Icon.setBackgroundResource(src1);
		theme2Icon.setBackgroundResource(src2);
		theme3Icon.setBackgroundResource(src3);
		theme4Icon.setBackgroundResource(src4);
		colorBar1.setBackgroundColor(getResources().getColor(labelcolor1));
		colorBar2.setBackgroundColor(getResources().getColor(labelcolor2));
		colorBar3.setBackgroundColor(getResources().getColor(labelcolor3));
		colorBar4.setBackgroundColor(getResources().getColor(labelcolor4));
		// Only the selected layout gets the border drawable. The other three have their background
		// cleared, so an earlier selection does not keep its border.
		if (themeId == R.id.theme1) {
			theme1Layout.setBackgroundResource(R.drawable.current_border);
		} else {
			theme1Layout.setBackgroundDrawable(null);
		}
		if (themeId == R.id.theme2) {
			theme2Layout.setBackgroundResource(R.drawable.current_border);
		} else {
			theme2Layout.setBackgroundDrawable(null);
		}
		if (themeId == R.id.theme3) {
			theme3Layout.setBackgroundResource(R.drawable.current_border);
		} else {
			theme3Layout.setBackgroundDrawable(null);
		}
		if (themeId == R.id.theme4) {
			theme4Layout.setBackgroundResource(R.drawable.current_border);
		} else {
			theme4Layout.setBackgroundDrawable(null);
		}
	}

	static void setVisibilities(TextView l1, TextView l2, TextView l3, int v1,
			int v2, int v3) {
		l1.setVisibility(v1);
		l2.setVisibility(v2);
		l3.setVisibility(v3);
	}

	private ListView updateList;
	final void loadUpdateItems(){
		updateItems = new ArrayList();
		// first
		
		dbVersion=PhoneDataHelper.latestDataVersion();
		DetailInfo di1 = new DetailInfo();
		di1.markDone();
		di1.setName(
				"归属地数据库v" + dbVersion);
		String desc="";
		// Plain string equality decides the state. For example, if latestVersion equals dbVersion
		// the item is marked not openable with "already latest"; any other non-empty value marks
		// it openable and shows the newer version.
		if(latestVersion!=null && !latestVersion.equals("")){
			if(dbVersion.equals(latestVersion)){
				di1.setOpened(false);
				desc = "已经是最新版本";
			}else{
				di1.setOpened(true);
				desc = "可更新至于：v"+latestVersion;
			}
		}else{
			desc = "获取更新中...";
			// In onCreate this runs right after startUpdateCheck while latestVersion is still
			// null, so a second VersionLoadTask thread starts here.
			startUpdateCheck();
		}
		di1.setDescription(desc);
		di1.setId(1);
		// 2
		DetailInfo di2  = new DetailInfo();
		di2.markDone();
		di2.setName("自动更新数据库");
		// The stored type is used directly as an index into AutoUpdateTypes, so Prefs must hold a
		// value inside that array's range. The same applies to AutoUpdateCycles for item 3.
		di2.setDescription(getResources().getStringArray(R.array.AutoUpdateTypes)[Prefs.getAutoUpdateDBType(this)]+"");
		di2.setOpened(Prefs.getFlag(this, "isShowCenter"));
		di2.setId(2);		
		// 3
		DetailInfo di3 = new DetailInfo();
		di3.markDone();
		di3.setName("软件检测更新");
		di3.setDescription(getResources().getStringArray(R.array.AutoUpdateCycles)[Prefs.getAutoUpdateType(this)]+"");
		di3.setId(3);
		// 5
		DetailInfo di5 = new DetailInfo();
		di5.markDone();
		di5.setName("软件更新");
		di5.setDescription("点击检测软件更新情况");
		di5.setId(5);
		// 6
		DetailInfo di6 = new DetailInfo();
		di6.markDone();
		di6.setName("归属地错误提交");
		di6.setDescription("给我们提交错误的号码归属地数据");
		di6.setId(6);
		// Display order is ids 1, 2, 6, 5, 3, not id order. Anything that handles clicks on this
		// list must read the item id rather than its position.
		updateItems.add(di1);
		updateItems.add(di2);
		updateItems.add(di6);
		updateItems.add(di5);
	
		updateItems.add(di3);
		// Replaces the empty adapter set in onCreate with a new one over the rebuilt list.
		updateList = (ListView)updatePage.findViewById(R.id.list_view);
		updateAdapter = new DetailAdapter(this,updateItems);
		updateList.setAdapter(updateAdapter);
	}
final void applyTextSettings(){
	int textSize = Prefs.getIntSetting(this, "textSize");
    int textColor = Prefs.getTextColor(this);
    // Concatenating with "" makes the argument a String. Passing a bare int to TextView.setText
    // would select the resource-id overload.
    textSizeValue.setText(""+textSize);
    previewText.setTextSize(textSize);
    previewText.setTextColor(textColor);
    previewText.setBackgroundResource(Prefs.getCurrentBgId(this));
    colorPreview.setBackgroundColor(textColor);
    // Padding is given in dp and converted to pixels, so the preview keeps the same proportions at
    // any screen density.
    previewText.setPadding(DisplayUtils.dpToPx(this, 20.0F), DisplayUtils.dpToPx(this, 10.0F), DisplayUtils.dpToPx(this, 20.0F), DisplayUtils.dpToPx(this, 18.0F));
    alphaSeekBar.setProgress(Prefs.getAlpha(this));
    // The stored alpha is applied both to the seek bar position and to the preview background
    // drawable, so both start out matching.
    previewText.getBackground().setAlpha(Prefs.getAlpha(this));
}

	static void queryNumber(MainActivity activity) {
		// The keyboard is hidden before the text is read, so it is closed even when the input
		// turns out to be empty.
		Prefs.hideKeyboard(activity, activity.numberInput);
		String input = activity.numberInput.getText().toString();
		if (input != null && !input.equals("")) {
			String result = "";
			// Input is looked up only if it has at least 3 chars or at least 4 bytes in the
			// default charset. For example, "010" passes, while "12" fails and leaves result
			// empty, which then clears resultText.
			if (input.length() >= 3 || input.getBytes().length >= 4) {
				String code = "";
				String location;
				String brand;
				int type;
				// 含有多字节字符时按城市名查询区号
				if (input.getBytes().length > input.length()) {
					String found = PhoneDataHelper.findCityLine(activity, input);
					// The city line is split at its first space into code and place. A line with
					// no space, or one starting with a space, gives empty fields, which later
					// produce "no result".
					int index = found.indexOf(" ");
					if (index > 0) {
						code = found.substring(0, index);
						location = found.substring(index + 1);
						brand = "固定电话";
						type = 1;
					} else {
						code = "";
						location = "";
						brand = "";
						type = 1;
					}
				} else {
					// Number lookups return space-separated "code place brand". A missing third
					// part gives the brand "unknown", and an empty return leaves location empty so
					// the no-result branch is taken.
					location = PhoneDataHelper.getNumberInfo(activity, input);
					if (location.length() > 0) {
						String[] parts = location.split(" ");
						if (parts != null && parts.length > 0) {
							code = parts[0];
						}
						if (parts != null && parts.length > 1) {
							location = parts[1];
						}
						if (parts != null && parts.length > 2) {
							brand = parts[2];
							type = 0;
						} else {
							brand = "未知";
							type = 0;
						}
					} else {
						code = "";
						brand = "";
						type = 0;
					}
				}
				if (location.length() > 0) {
					// The label depends on the type and the code's first character. A number
					// lookup whose code does not start with "0" is labelled as a number; a city
					// lookup, or a code such as "0755", is labelled as an area code.
					String label = type == 0 && !code.substring(0, 1).equals("0") ? "号码：" : "区号：";
					result = label + code + "\n\n归属地：" + location + "\n\n品牌型号：" + brand;
				} else {
					result = "查询无结果";
				}
			}
			activity.resultText.setText(result);
			// The background report thread starts only for an explicit "no result" with the
			// "getUnknown" flag set. Short input that left result empty does not start it.
			if ((result == null || result.equals("查询无结果"))
					&& Prefs.getFlag(activity, "getUnknown")) {
				new Thread(new MainActivityMessageRunnable(activity, input)).start();
			}
		} else {
			activity.showToast("请输入号码、区号、城市名");
		}
	}

	static void previousBackground(MainActivity activity) {
		// Assumes preview_bg_0 through preview_bg_9 have consecutive resource ids. If the stored
		// id is at index 0, or matches none of them, index stays 0, becomes -1 and wraps to the
		// last background, index 9.
		int[] bgIds = new int[10];
		int current = Prefs.getCurrentBgId(activity);
		int index = 0;
		for (int i = 0; i < 10; i++) {
			bgIds[i] = R.drawable.preview_bg_0 + i;
			if (bgIds[i] == current) {
				index = i;
			}
		}
		index--;
		Prefs.setCurrentBgId(activity, bgIds[index < 0 ? bgIds.length - 1 : index]);
		activity.applyTextSettings();
	}

	static void nextBackground(MainActivity activity) {
		int[] bgIds = new int[10];
		int current = Prefs.getCurrentBgId(activity);
		int index = 0;
		for (int i = 0; i < 10; i++) {
			bgIds[i] = R.drawable.preview_bg_0 + i;
			if (bgIds[i] == current) {
				index = i;
			}
		}
		// Index 9 becomes 10 and wraps to 0. An unmatched stored id counts as 0, so the next
		// background chosen is index 1.
		index++;
		Prefs.setCurrentBgId(activity, bgIds[index >= bgIds.length ? 0 : index]);
		activity.applyTextSettings();
	}

	static void showTextSizeDialog(MainActivity activity) {
		// If the stored size is not in TextSizes, the first entry is preselected. onCreate resets
		// unknown sizes to 24 so that this normally finds a match.
		int[] textSizes = activity.getResources().getIntArray(R.array.TextSizes);
		String[] items = new String[textSizes.length];
		int current = Prefs.getIntSetting(activity, "textSize");
		int checked = 0;
		for (int i = 0; i < textSizes.length; i++) {
			items[i] = "" + textSizes[i];
			if (current == textSizes[i]) {
				checked = i;
			}
		}
		activity.alertDialog = new AlertDialog.Builder(activity).setTitle("请选择文字大小")
				.setSingleChoiceItems(items, checked, new TextSizeChoiceListener(activity, textSizes)).create();
		activity.alertDialog.show();
	}

	static void showTextColorDialog(MainActivity activity) {
		new ColorPickerDialog(activity, Prefs.getTextColor(activity),
				"请选择字体颜色", new SettingChangeListener(activity)).show();
	}

	static void showIpDialog(MainActivity activity) {
		activity.dialog = new Dialog(activity, R.style.dialog_style);
		activity.dialog.show();
		activity.dialog.setContentView(R.layout.ip_dialog_layout);
		Window window = activity.dialog.getWindow();
		View ipLayout1 = window.findViewById(R.id.ip_layout1);
		View ipLayout2 = window.findViewById(R.id.ip_layout2);
		View ipLayout3 = window.findViewById(R.id.ip_layout3);
		TextView ipCheck1 = (TextView) window.findViewById(R.id.ip_check1);
		TextView ipCheck2 = (TextView) window.findViewById(R.id.ip_check2);
		TextView ipCheck3 = (TextView) window.findViewById(R.id.ip_check3);
		// IP choices live in their own preferences file. Stored values 1 to 3 show the matching
		// check mark; any other value, including the default 0, leaves the marks as the layout
		// defines them.
		SharedPreferences sharedPreferences = activity.getSharedPreferences("SharePreferencesIp", Context.MODE_PRIVATE);
		switch (sharedPreferences.getInt("ip", 0)) {
		case 1:
			setVisibilities(ipCheck1, ipCheck2, ipCheck3, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
			break;
		case 2:
			setVisibilities(ipCheck1, ipCheck2, ipCheck3, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
			break;
		case 3:
			setVisibilities(ipCheck1, ipCheck2, ipCheck3, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
			break;
		default:
			break;
		}
		// All three row listeners share this one editor together with the three check views, so
		// each listener can update both the stored choice and the visible marks.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		ipLayout1.setOnClickListener(new IpOneSelectListener(activity, editor, ipCheck1, ipCheck2, ipCheck3));
		ipLayout2.setOnClickListener(new IpTwoSelectListener(activity, editor, ipCheck1, ipCheck2, ipCheck3));
		ipLayout3.setOnClickListener(new IpThreeSelectListener(activity, editor, ipCheck1, ipCheck2, ipCheck3));
	}

	static void showDataUpdateDialog(MainActivity activity) {
		// Built from the fields at call time. It shows whatever dbVersion and latestVersion hold
		// when the dialog opens.
		String msg = "当前版本号：v" + activity.dbVersion + "\n最新版本号：v"
				+ activity.latestVersion + "\n确定更新到最新版本吗？";
		new AlertDialog.Builder(activity).setTitle("更新提示").setMessage(msg)
				.setPositiveButton("现在更新", new DataUpdateClickListener(activity))
				.setNegativeButton("取消更新", new EmptyDialogClickListener(activity)).create().show();
	}

	static void showAutoUpdateTypeDialog(MainActivity activity) {
		String[] items = activity.getResources().getStringArray(R.array.AutoUpdateTypes);
		// The stored type is the preselected index and must fall inside AutoUpdateTypes.
		int checked = Prefs.getAutoUpdateDBType(activity);
		activity.alertDialog = new AlertDialog.Builder(activity).setTitle("自动更新数据库")
				.setSingleChoiceItems(items, checked, new SecondStringChoiceListener(activity, items)).create();
		activity.alertDialog.show();
	}

	static void showUpdateCycleDialog(MainActivity activity) {
		String[] items = activity.getResources().getStringArray(R.array.AutoUpdateCycles);
		int checked = Prefs.getAutoUpdateType(activity);
		activity.alertDialog = new AlertDialog.Builder(activity).setTitle("更新周期")
				.setSingleChoiceItems(items, checked, new StringChoiceListener(activity, items)).create();
		activity.alertDialog.show();
	}

	public final void showAbout(final Context context) {
		AlertDialog.Builder aDialog = new AlertDialog.Builder(context);
		aDialog.setIcon(android.R.drawable.ic_dialog_info);
		// The title joins the app name with the version name from Prefs. The builder uses the
		// given context, while the version name is read through this activity.
		aDialog.setTitle("关于"+context.getString(R.string.app_name)+Prefs.getVersionName(this));
		aDialog.setMessage(R.string.about_msg);
		aDialog.setPositiveButton(R.string.thanks, null);
		aDialog.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_layout);
		// A stored size that is not one of the TextSizes entries, for example 19, is replaced with
		// 24 and saved. Later dialogs and the preview then see a listed value.
		int saved = Prefs.getIntSetting(this, "textSize");
		int[] textSizes = getResources().getIntArray(R.array.TextSizes);
		boolean find = false;
		check:
		for(int i=0;i<textSizes.length;i++){
			if(textSizes[i]==saved){
				find = true;
				break check;
			}
		}
		if(!find){
			saved = 24;
			Prefs.saveInt(this, "textSize", saved);
		}
		// The handler is created before any background task starts, so work started below can post
		// to it. onResume recreates it if it is null.
		checker = new MainHandler(this);
		startUpdateCheck();
		// Passes an UpdateRefreshCallback to the same a(activity, callback) call that checkUpdate
		// uses on the shared android.ad.e instance.
		android.ad.e.a((Context) this).a(this, new UpdateRefreshCallback(this));
		LayoutInflater mInflater = LayoutInflater.from(this);
		theme1Layout = (LinearLayout) findViewById(R.id.theme1);
		theme2Layout = (LinearLayout) findViewById(R.id.theme2);
		theme3Layout = (LinearLayout) findViewById(R.id.theme3);
		theme4Layout = (LinearLayout) findViewById(R.id.theme4);
		theme1Icon = (ImageView) findViewById(R.id.theme1_icon);
		theme2Icon = (ImageView) findViewById(R.id.theme2_icon);
		theme3Icon = (ImageView) findViewById(R.id.theme3_icon);
		theme4Icon = (ImageView) findViewById(R.id.theme4_icon);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		theme1Label = (TextView) findViewById(R.id.theme1_label);
		theme2Label = (TextView) findViewById(R.id.theme2_label);
		theme3Label = (TextView) findViewById(R.id.theme3_label);
		theme4Label = (TextView) findViewById(R.id.theme4_label);
		pager = (ViewPager) findViewById(R.id.vPager);
		colorBar1 = findViewById(R.id.color_bar1);
		colorBar2 = findViewById(R.id.color_bar2);
		colorBar3 = findViewById(R.id.color_bar3);
		colorBar4 = findViewById(R.id.color_bar4);
		listPage = mInflater.inflate(R.layout.list_page_layout, null);
		searchPage = mInflater.inflate(R.layout.search_page_layout, null);
		settingsPage = mInflater.inflate(R.layout.settings_page_layout, null);
		updatePage = mInflater.inflate(R.layout.update_page_layout, null);
		pageViews.add(listPage);
		pageViews.add(searchPage);
		pageViews.add(settingsPage);
		pageViews.add(updatePage);
		pagerAdapter = new PageAdapter(this, pageViews);
		pager.setAdapter(pagerAdapter);
		areaListView = (ListView) listPage.findViewById(R.id.list_view);
		numberInput = (EditText) searchPage.findViewById(R.id.number_input);
		resultText = (TextView) searchPage.findViewById(R.id.result_text);
		searchButton = (Button) searchPage.findViewById(R.id.search_button);
		locateButton = (Button) searchPage.findViewById(R.id.locate_button);
		clearButton = (Button) searchPage.findViewById(R.id.clear_button);
		previewText = (TextView) settingsPage.findViewById(R.id.preview_text);
		fontSizeLayout = (RelativeLayout) settingsPage.findViewById(R.id.font_size_layout);
		fontColorLayout = (RelativeLayout) settingsPage.findViewById(R.id.font_color_layout);
		autoUpdateLayout = (LinearLayout) settingsPage.findViewById(R.id.auto_update_layout);
		updateCycleLayout = (LinearLayout) settingsPage.findViewById(R.id.update_cycle_layout);
		aboutLayout = (LinearLayout) settingsPage.findViewById(R.id.about_layout);
		textSizeValue = (TextView) settingsPage.findViewById(R.id.text_size_value);
		colorPreview = (TextView) settingsPage.findViewById(R.id.color_preview);
		alphaSeekBar = (SeekBar) settingsPage.findViewById(R.id.alpha_seek_bar);
		updateList = (ListView)updatePage.findViewById(R.id.list_view);
		// Temporary alpha; applyTextSettings further down overwrites it with the stored value.
		previewText.getBackground().setAlpha(250);
		// Gives updateList an empty adapter first. loadUpdateItems below replaces both the list
		// and the adapter.
		updateItems = new ArrayList();
		updateAdapter = new DetailAdapter(this,updateItems);
		updateList.setAdapter(updateAdapter);
		applyTheme(R.id.theme1);
		loadAreaItems();
		loadUpdateItems();
		int autoUpdateType =Prefs.getAutoUpdateDBType(this);
		// Type 0 starts MainActivityUpdateRunnable only when bt.f returns true. Type 1 starts
		// MainActivityRefreshRunnable only when bt.e returns true. Any other type starts nothing.
		if(autoUpdateType==0){
			boolean isWifi = bt.f(this);
			if(isWifi){
				new Thread(new MainActivityUpdateRunnable(this)).start();
			}
		} else if(autoUpdateType==1) {
			boolean isDirect = bt.e(this);
			if(isDirect){
				new Thread(new MainActivityRefreshRunnable(this)).start();
			}
		}
		// Shown once only: setPoped is called right after show(), whichever button the user later
		// picks, so even dismissing the dialog marks it as shown.
		if(!Prefs.isPoped(this)){
		AlertDialog.Builder aDialog = new AlertDialog.Builder(MainActivity.this);
		aDialog.setIcon(android.R.drawable.ic_dialog_info);
		aDialog.setTitle("温馨提示");
		aDialog.setMessage(R.string.unknown_caller);
		aDialog.setPositiveButton(R.string.unknown_caller_set_enable, new UnknownCallerEnableListener(this));
		aDialog.setNegativeButton(R.string.unknown_caller_set_disable, new UnknownCallerDisableListener(this));
		aDialog.create().show();
		Prefs.setPoped(MainActivity.this);
		}
		applyTextSettings();
		Prefs.bindAdButton(this);
		// 色彩
		theme1Layout.setOnClickListener(new MainClickListener(this));
		theme2Layout.setOnClickListener(new MainClickListener(this));
		theme3Layout.setOnClickListener(new MainClickListener(this));
		theme4Layout.setOnClickListener(new MainClickListener(this));
		clearButton.setOnClickListener(new MainClickListener(this));
		searchButton.setOnClickListener(new MainClickListener(this));
		locateButton.setOnClickListener(new MainClickListener(this));
		fontSizeLayout.setOnClickListener(new MainClickListener(this));
		fontColorLayout.setOnClickListener(new MainClickListener(this));
		autoUpdateLayout.setOnClickListener(new MainClickListener(this));
		updateCycleLayout.setOnClickListener(new MainClickListener(this));
		aboutLayout.setOnClickListener(new MainClickListener(this));
		menuButton.setOnClickListener(new MainClickListener(this));
		// 预览点击事件
		previewText.setOnClickListener(new MainClickListener(this));
		// 各个控件加载
		pager.setOnPageChangeListener(new MainActivityPageListener(this));
		areaListView.setOnItemClickListener(new ItemToggleListener(this));
		menuButton.setOnTouchListener(new TouchPositionListener(this));
		updateList.setOnItemClickListener(new MainItemClickListener(this));
		alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		// 检测更新模块
		int cycle = Prefs.getAutoUpdateType(this);
		long now = System.currentTimeMillis();
		long ONE_DAY = 86400000L;
		long ONE_WEEK = 604800000L;
		long then = Prefs.getUpdateTime(this);
		long delta = -1;
		if (cycle == 1) {// 日更新
			delta = now - then - ONE_DAY;
		} else if (cycle == 0) {
			delta = now - then - ONE_WEEK;
		}
		// A delta of exactly 0 counts as due. A cycle other than 0 or 1 leaves delta at -1, so no
		// automatic check runs.
		boolean isBigger =  delta<0?false:true;
		if (isBigger) {
			checkUpdate(0);
		}
	}

	AlertDialog alertDialog;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	Dialog dialog;
	/**
	 * 按下返回键
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = false;
		// Returning true consumes the back key, so back never finishes the activity directly: an
		// open popup menu is dismissed first, otherwise one of two exit paths runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
			if(popupWindow!=null && popupWindow.isShowing()){
				popupWindow.dismiss();
			} else {
				// h() on the shared instance picks the exit path. True hands the exit to
				// DialogActionCallback; false shows the confirm dialog built below.
				if (android.ad.e.a((Context) this).h()) {
					android.ad.e.a((Context) this).a(this, new DialogActionCallback(this));
				} else {
					String msg = "确定退出"+getString(R.string.app_name)+"吗？";
					new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(msg)
							.setPositiveButton("确定", new MainActivityExitDialogListener(this))
							.setNegativeButton("取消", new MainActivityNoopDialogListener(this)).create().show();
				}
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// The tracker is notified before super.onPause. onResume notifies it after super.onResume.
		SessionTracker.onPause(this);
		super.onPause();
	}
 
	@Override
	protected void onResume() {
		SessionTracker.onResume(this);
		super.onResume();
		// Recreates the handler if it is null, and rebinds the shared UpdateBanner instance to
		// this activity on every resume.
		if(checker==null){
			checker = new MainHandler(this);
		}
		UpdateBanner.getInstance().bindActivity(this);
	}

}
