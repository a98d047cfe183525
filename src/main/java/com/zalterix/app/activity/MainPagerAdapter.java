/*
 * Serves the main tab views in MainActivity.tabViews as ViewPager pages, using each View as its
 * own page key. It saves no state, and its other lifecycle hooks are empty.
 */
package com.zalterix.app.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class MainPagerAdapter extends PagerAdapter
{
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Removes the view at this position in tabViews rather than the passed object; they are the
     * same view because instantiateItem returns it.
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) activity.tabViews.get(position));
    }

    @Override
    public void finishUpdate(View container)
    {
    }

    @Override
    public int getCount()
    {
        // The page count follows tabViews.size(), so adding or removing a view there changes the
        // number of pages.
        return activity.tabViews.size();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // The default PagerAdapter result is POSITION_UNCHANGED, so notifyDataSetChanged keeps
        // existing pages in place.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView((View) activity.tabViews.get(position));
        // The returned view is the page key, and isViewFromObject matches it by identity.
        return activity.tabViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
    }

    @Override
    public Parcelable saveState()
    {
        // Nothing is saved, so restoreState gets nothing back from this adapter.
        return null;
    }

    @Override
    public void startUpdate(View container)
    {
    }
}
