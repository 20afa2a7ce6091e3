package com.evroren.location.incoming;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.evroren.location.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithFourPagesAndEachTabShowsItsPage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vPager);
		assertEquals(4, pager.getAdapter().getCount());
		activity.findViewById(R.id.theme3).performClick();
		assertEquals(2, pager.getCurrentItem());
	}
}
