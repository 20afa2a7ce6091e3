/*
 * Keeps MainActivity's theme in step with its ViewPager. Each page change calls applyTheme with
 * the theme id for the new page. Scroll events are ignored.
 */
package com.evroren.location.incoming;

import android.support.v4.view.ViewPager;

import com.evroren.location.R;

final class MainActivityPageListener
  implements ViewPager.OnPageChangeListener
{
  final MainActivity activity;

  MainActivityPageListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public final void onPageSelected(int paramInt)
  {
    // Pages 0 to 2 each select their own tab's theme. Any other index selects the fourth.
    if (paramInt == 0)
      this.activity.applyTheme(R.id.theme1);
    else if (paramInt == 1)
      this.activity.applyTheme(R.id.theme2);
    else if (paramInt == 2)
      this.activity.applyTheme(R.id.theme3);
    else
      this.activity.applyTheme(R.id.theme4);
  }
}
