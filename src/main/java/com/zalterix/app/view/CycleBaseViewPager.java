/*
 * A ViewPager whose touch interception can be turned off with setScrollEnabled(false); only
 * onInterceptTouchEvent is gated, and onTouchEvent still goes to ViewPager.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CycleBaseViewPager extends ViewPager {
	/**
	 * Starts true, so the pager behaves as a plain ViewPager until disabled.
	 */
	private boolean scrollEnabled = true;

	public CycleBaseViewPager(Context context) {
		super(context);
	}

	public CycleBaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollEnabled)
			return super.onInterceptTouchEvent(ev);
		return false;
	}
}
