/*
 * Forwards ViewPager page changes to ChooseActivity.selectTab, passing the new page index, so the
 * tab shown matches the page. Scroll events are ignored.
 */
package com.evroren.location.incoming;

import android.support.v4.view.ViewPager;

final class ChooseActivityPageListener
  implements ViewPager.OnPageChangeListener
{
  final ChooseActivity activity;

  ChooseActivityPageListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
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
    ChooseActivity.selectTab(this.activity, paramInt);
  }
}
