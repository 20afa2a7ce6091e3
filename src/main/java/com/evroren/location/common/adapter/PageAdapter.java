/*
 * Pages a ViewPager through a list of ready-made views, where each page's key object is the view
 * itself. instantiateItem adds the view at a position to the pager and returns it, and destroyItem
 * removes that same view again. No state is saved or restored.
 */
package com.evroren.location.common.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class PageAdapter extends PagerAdapter
{
    private Context context;
    private List pages;

    public PageAdapter(Context paramContext, List paramList)
    {
        this.context = paramContext;
        this.pages = paramList;
    }

    @Override
    public final void destroyItem(View paramView, int paramInt, Object paramObject)
    {
        ((ViewPager)paramView).removeView((View)this.pages.get(paramInt));
    }

    @Override
    public final void finishUpdate(View paramView)
    {
    }

    @Override
    public final int getCount()
    {
        // A null list gives zero pages.
        return this.pages != null ? this.pages.size() : 0;
    }

    @Override
    public final Object instantiateItem(View paramView, int paramInt)
    {
        ((ViewPager)paramView).addView((View)this.pages.get(paramInt), 0);
        // Returning the view itself as the key is what makes the identity check in
        // isViewFromObject match.
        return this.pages.get(paramInt);
    }

    @Override
    public final boolean isViewFromObject(View paramView, Object paramObject)
    {
        return paramView == (View)paramObject;
    }

    @Override
    public final void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
    {
    }

    @Override
    public final Parcelable saveState()
    {
        // Null means there is no pager state to save, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public final void startUpdate(View paramView)
    {
    }
}
