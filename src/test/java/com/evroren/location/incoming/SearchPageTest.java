/*
 * Robolectric tests of MainActivity's search page, with the local HTTP server rule running for
 * every test. search() types the input, clicks the search button, drains the main looper and
 * returns the result text. The tests cover lookups of mobile numbers, area codes, common numbers
 * and city names, and the hint shown for empty input. They also check that clear_button copies the
 * number and locate_button shares the result, both answering with a toast when there is no result.
 * The last test checks that an unknown number is looked up online, saved to the data file and
 * reported.
 */
package com.evroren.location.incoming;

import static com.evroren.location.incoming.TestSupport.read;
import static com.evroren.location.incoming.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evroren.location.R;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.Prefs;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private MainActivity activity;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void click(int id) {
		// Searching from the root view finds any view in the window, and idling runs work the
		// click posts.
		activity.numberInput.getRootView().findViewById(id).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	private String search(String input) {
		activity.numberInput.setText(input);
		click(R.id.search_button);
		return activity.resultText.getText().toString();
	}

	@Test
	public void numbersAreaCodesCommonNumbersAndCitiesGiveTheirLocation() {
		// A leading 0 is answered by area code, so 0755 and 010 show that four- and three-digit
		// codes are both recognised; a city name gives the same answer as its area code.
		assertEquals("号码：13800131234\n\n归属地：北京.北京\n\n品牌型号：中国移动", search("13800131234"));
		assertEquals("区号：0755\n\n归属地：广东.深圳\n\n品牌型号：固定电话", search("075512345678"));
		assertEquals("区号：010\n\n归属地：北京.北京\n\n品牌型号：固定电话", search("01087654321"));
		assertEquals("号码：10086\n\n归属地：中国移动客服\n\n品牌型号：常用号码", search("10086"));
		assertEquals("区号：0755\n\n归属地：广东.深圳\n\n品牌型号：固定电话", search("深圳"));
	}

	@Test
	public void emptyInputGivesTheHint() {
		search("");
		assertEquals("请输入号码、区号、城市名", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultIsCopiedAndSharedOrSaidToBeMissing() {
		// clear_button copies only the number, not the whole result text.
		search("13800131234");
		click(R.id.clear_button);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("13800131234", clipboard.getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		click(R.id.locate_button);
		// The started intent carries the share intent in EXTRA_INTENT, as a chooser does; its text
		// joins the fields with commas instead of blank lines.
		Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("号码：13800131234,归属地：北京.北京,品牌型号：中国移动", share.getStringExtra(Intent.EXTRA_TEXT));

		activity.resultText.setText("");
		click(R.id.clear_button);
		assertEquals("没有查询结果", ShadowToast.getTextOfLatestToast());
		// Without the reset, the next assertion could pass on the toast already shown.
		ShadowToast.reset();
		click(R.id.locate_button);
		assertEquals("没有查询结果", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void unknownNumberIsLookedUpOnlineSavedAndReported() {
		// This preference enables the online lookup; the first search answers "no result"
		// immediately while the lookup runs in the background.
		Prefs.saveBoolean(activity, "getUnknown", true);
		assertEquals("查询无结果", search("15912345678"));
		File dataFile = new File(PhoneDataHelper.getDataFilePath());
		// The data file is read only after the report arrives, so the test relies on the line
		// having been saved by then; the saved key is the number's first seven digits.
		waitFor(() -> server.reports().contains("number=15912345678"));
		assertTrue(read(dataFile).contains("1591234 移动 江苏.南京\r\n"));
		assertTrue(server.reports().contains("service.example number=15912345678&province=江苏&city=南京&vender=移动&type=移动神州行卡"));
		// The repeated search is answered from the saved data file rather than the server.
		assertEquals("号码：15912345678\n\n归属地：江苏.南京\n\n品牌型号：中国移动", search("15912345678"));
	}
}
