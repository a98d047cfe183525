/*
 * PagerAdapter that serves CycleViewPager's prebuilt pageViews directly: instantiateItem adds the
 * view at that index to the container and returns it as the page key, and destroyItem removes it
 * again.
 */
package com.zalterix.app.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class CyclePagerAdapter extends PagerAdapter {
    final CycleViewPager pager;

    CyclePagerAdapter(CycleViewPager c) {
        pager = c;
    }

    public View createView(ViewGroup container, final int position) {
        final ImageView view = (ImageView) pager.pageViews.get(position);
        if (pager.pageCallback != null) {
            // The listener reads currentPosition at click time, not the position this view was
            // created for.
            view.setOnClickListener(new CyclePageClickListener(this));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 	pager.pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
        // changes to pageViews show up.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createView(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == o;
    }
}
