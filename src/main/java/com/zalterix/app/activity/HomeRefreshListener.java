/*
 * Handles pull-to-refresh on the home scroll view. It ends the refresh indicator at once and then
 * reloads the banners.
 */
package com.zalterix.app.activity;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class HomeRefreshListener implements OnRefreshListener {
	final HomeActivity activity;

	HomeRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// The indicator is closed before loading starts, so it never waits for the banner request.
		activity.scrollView.onRefreshComplete();
		// The reload is skipped when there is no banner pager or when isFastDoubleClick reports a
		// rapid repeat.
		if (activity.bannerPager != null && !HomeActivity.isFastDoubleClick()) {
			Log.d("HomeActivity", "clear banner!!");
			activity.loadBanners();
		}
	}
}
