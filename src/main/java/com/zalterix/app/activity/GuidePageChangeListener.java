/*
 * Keeps the guide's page indicators in step with the pager: on each selection, the indicator at
 * the selected position gets the focused drawable and every other one gets the unfocused drawable.
 */
package com.zalterix.app.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.zalterix.app.R;

class GuidePageChangeListener implements OnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// A position at or past the end of indicators leaves every indicator unfocused.
		for (int i = 0; i < activity.indicators.length; i++) {
			if (i == position) {
				activity.indicators[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				activity.indicators[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
		}
	}
}
