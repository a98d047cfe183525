/*
 * Serves the guide activity's prebuilt guideViews to a ViewPager. The page count is the list size,
 * and each page's key object is the view itself, so isViewFromObject compares by identity. Views
 * are attached on instantiate and detached on destroy, never created here.
 */
package com.zalterix.app.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.guideViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	/**
	 * These are the older View-container overloads, so the container is cast to ViewPager before
	 * adding or removing.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.guideViews.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.guideViews.get(position));
		return activity.guideViews.get(position);
	}

	@Override
	public void restoreState(Parcelable state,
							 ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the adapter keeps no state of its own across a pager restore.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}
}
