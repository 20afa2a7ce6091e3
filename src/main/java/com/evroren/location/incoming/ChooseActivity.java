/*
 * Shows three record lists in a swipeable pager with matching tabs and fills each list on its own
 * background thread. The user ticks records across all three lists, and submitting sends the
 * ticked ones to UpdateErrorService and closes the screen. onCreate wires up the views, adapters,
 * loader threads and listeners in one pass. The package-visible fields and static bridge methods
 * let the separate loader, handler and listener classes read and change this activity's state. A
 * record counts as selected when its isOpened flag is set.
 */
package com.evroren.location.incoming;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.analytics.agent.SessionTracker;
import com.evroren.location.R;
import com.evroren.location.common.adapter.PageAdapter;
import com.evroren.location.common.adapter.RecordAdapter;
import com.evroren.location.common.model.Record;
import com.evroren.location.common.model.ResultList;

/**
 * 显示三个号码归属地列表，供用户选择有误的记录并提交反馈
 */
public class ChooseActivity extends Activity {
	
	private ViewGroup tabContainer;
	
	/** 标题栏的关闭按钮 */
	private TextView titleView;
	
	private Button submitButton;
	
	private ImageView selectAllIcon;
	
	/**
	 * Package-visible, like the bars, lists, adapters and flags below, so helper classes in this
	 * package can reach them.
	 */
	ViewPager viewPager;
	
	private View firstPage;
	private View secondPage;
	private View thirdPage;
	
	private ListView firstList;
	private ListView secondList;
	private ListView thirdList;
	
	ProgressBar firstProgress;
	ProgressBar secondProgress;
	ProgressBar thirdProgress;
	
	/**
	 * Page views in tab order, handed to PageAdapter: index 0 is the first list, 1 the second and
	 * 2 the third.
	 */
	private List pages = new ArrayList();
	
	private PageAdapter pagerAdapter;
	
	/**
	 * Each record list is the same list its adapter was built with.
	 */
	List firstRecords;
	RecordAdapter firstAdapter;
	
	List secondRecords;
	RecordAdapter secondAdapter;
	
	List thirdRecords;
	RecordAdapter thirdAdapter;
	
	ProgressDialog progressDialog;
	
	/**
	 * The loaded flags start false and are set only through markFirstLoaded and its siblings.
	 */
	boolean firstLoaded = false;
	boolean secondLoaded = false;
	boolean thirdLoaded = false;
	
	/** 是否全选*/
	boolean allSelected = false;
	
	/** 已选中的项的个数 */
	int selectedCount = 0;
	
	/**
	 * Built with this activity; onCreate posts message 435 to it after 100 ms.
	 */
	Handler handler = new MessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView, because Android accepts window features only
		// before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choose_list);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		
		tabContainer = (ViewGroup) findViewById(R.id.tab_container);
		titleView = (TextView) findViewById(R.id.title);
		submitButton = (Button) findViewById(R.id.bottom_button);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		selectAllIcon = (ImageView) findViewById(R.id.icon_select);
		
		firstPage = inflater.inflate(R.layout.contact_list_sub, null);
		secondPage = inflater.inflate(R.layout.message_list_sub, null);
		thirdPage = inflater.inflate(R.layout.city_list_sub, null);
		
		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);
		
		pagerAdapter = new PageAdapter(this, pages);
		
		viewPager.setAdapter(pagerAdapter);
		
		// All three page layouts use the ids item_list and list_progress, so each lookup goes
		// through its own page view, not the activity.
		firstList = (ListView) firstPage.findViewById(R.id.item_list);
		secondList = (ListView) secondPage.findViewById(R.id.item_list);
		thirdList = (ListView) thirdPage.findViewById(R.id.item_list);
		
		firstProgress = (ProgressBar) firstPage.findViewById(R.id.list_progress);
		secondProgress = (ProgressBar) secondPage.findViewById(R.id.list_progress);
		thirdProgress = (ProgressBar) thirdPage.findViewById(R.id.list_progress);
		
		// Besides colouring tab 0, this gives every tab its click listener.
		highlightTab(0);
		handler.sendEmptyMessageDelayed(435, 100);
		
		// Each list gets its empty backing list and adapter before its loader thread starts.
		firstLoaded = false;
		firstProgress.setVisibility(View.VISIBLE);
		firstRecords = new ArrayList();
		firstAdapter = new RecordAdapter(this, firstRecords);
		firstList.setAdapter(firstAdapter);
		new Thread(new ChooseActivityLoadRunnable(this)).start();
		
		secondLoaded = false;
		secondProgress.setVisibility(View.VISIBLE);
		secondRecords = new ArrayList();
		secondAdapter = new RecordAdapter(this, secondRecords);
		secondList.setAdapter(secondAdapter);
		new Thread(new ChooseListLoader(this)).start();
		
		thirdLoaded = false;
		thirdProgress.setVisibility(View.VISIBLE);
		thirdRecords = new ArrayList();
		thirdAdapter = new RecordAdapter(this, thirdRecords);
		thirdList.setAdapter(thirdAdapter);
		new Thread(new ChooseAreaLoader(this)).start();
		
		// allSelected is still false here, so this resets the count to 0 and shows the unselected
		// icon.
		refreshSelectAll();
		
		viewPager.setOnPageChangeListener(
			new ChooseActivityPageListener(this));
		titleView.setOnClickListener(new ChooseActivityCloseListener(this));
		selectAllIcon.setOnClickListener(new ChooseActivitySelectAllListener(this));
		
		firstList.setOnItemClickListener(
			new ChooseActivityFirstListClickListener(this));
		secondList.setOnItemClickListener(
			new ChooseActivitySecondListClickListener(this));
		thirdList.setOnItemClickListener(
			new ChooseActivityThirdListClickListener(this));
		submitButton.setOnClickListener(new ChooseActivityConfirmClickListener(this));
	}
	
	private void highlightTab(int index) {
		// Colours the tab at index with tab_highlight and all other tabs with title_color; the
		// listeners are rebuilt on every call, each holding its own index.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabContainer.getChildAt(i);
			if (i == index) {
				int c = getResources().getColor(R.color.tab_highlight);
				tab.setTextColor(c);
			} else {
				int c = getResources().getColor(R.color.title_color);
				tab.setTextColor(c);
			}
			tab.setOnClickListener(new TabClickListener(this, i));
		}
	}
	
	/**
	 * These static bridges let classes outside the activity call its private methods and set its
	 * flags.
	 */
	static void selectTab(ChooseActivity activity, int index) {
		activity.highlightTab(index);
	}
	
	static void toast(ChooseActivity activity, String message) {
		activity.showToast(message);
	}
	
	static void markFirstLoaded(ChooseActivity activity) {
		activity.firstLoaded = true;
	}
	
	static void markSecondLoaded(ChooseActivity activity) {
		activity.secondLoaded = true;
	}
	
	static void markThirdLoaded(ChooseActivity activity) {
		activity.thirdLoaded = true;
	}
	
	/**
	 * 收集三个列表中选中的记录，交给UpdateErrorService处理后关闭界面
	 */
	static void submitFeedback(ChooseActivity activity) {
		activity.showToast("感谢您的反馈，正在处理...");
		// Collects the ticked records from the first, second and third lists in that order; a null
		// list is skipped.
		List list = new ArrayList();
		for (int i = 0; activity.firstRecords != null && i < activity.firstRecords.size(); i++) {
			if (((Record) activity.firstRecords.get(i)).isOpened()) {
				list.add((Record) activity.firstRecords.get(i));
			}
		}
		for (int i = 0; activity.secondRecords != null && i < activity.secondRecords.size(); i++) {
			if (((Record) activity.secondRecords.get(i)).isOpened()) {
				list.add((Record) activity.secondRecords.get(i));
			}
		}
		for (int i = 0; activity.thirdRecords != null && i < activity.thirdRecords.size(); i++) {
			if (((Record) activity.thirdRecords.get(i)).isOpened()) {
				list.add((Record) activity.thirdRecords.get(i));
			}
		}
		ResultList info = new ResultList();
		info.setItems(list);
		
		Intent intent = new Intent();
		intent.setClass(activity, UpdateErrorService.class);
		Bundle bundle = new Bundle();
		// The selection reaches the service as a serializable ResultList under the key
		// UpdateErrorInfo.
		bundle.putSerializable("UpdateErrorInfo", info);
		intent.putExtras(bundle);
		activity.startService(intent);
		// The activity closes right after starting the service, even when nothing was ticked and
		// the list is empty.
		activity.finish();
	}
	
	/**
	 * 刷新底部栏全选图标
	 */
	final void refreshSelectAll() {
		// When all are selected, the count is the sum of the three list sizes, e.g. 3, 5 and 0
		// give 8; a null first list leaves the previous count as the starting value.
		if (allSelected) {
			if (firstRecords != null) {
				selectedCount = firstRecords.size();
			}
			if (secondRecords != null) {
				selectedCount = selectedCount + secondRecords.size();
			}
			if (thirdRecords != null) {
				selectedCount = selectedCount + thirdRecords.size();
			}
			selectAllIcon.setBackgroundResource(R.drawable.menu_selectall_f);
		} else {
			selectedCount = 0;
			selectAllIcon.setBackgroundResource(R.drawable.menu_selectall);
		}
	}
	
	/**
	 * 显示Toast信息
	 * 
	 * @param message
	 */
	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		// SessionTracker is told of every resume and pause so its sessions follow this screen.
		SessionTracker.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		SessionTracker.onPause(this);
		super.onPause();
	}
	
}
