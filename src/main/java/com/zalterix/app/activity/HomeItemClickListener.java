/*
 * Opens a banner's detail in WebViewActivity, but only when the banner pager reports that a click
 * is allowed.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalterix.app.model.NewsItem;
import com.zalterix.app.view.ItemClickListener;

class HomeItemClickListener implements ItemClickListener {
	final HomeActivity activity;

	HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(NewsItem item, int position, View view) {
		if (activity.bannerPager.canClick()) {
			Intent intent = new Intent(activity, WebViewActivity.class);
			// Type 0 passes detailUrl as the url extra. Type 1 puts the item's content in that
			// same extra instead.
			if (!TextUtils.isEmpty(item.detailUrl)) {
				intent.putExtra("url", item.detailUrl);
				intent.putExtra("type", 0);
			} else {
				intent.putExtra("type", 1);
				intent.putExtra("url", item.content);
			}

			if (!TextUtils.isEmpty(item.title)) {
				intent.putExtra("title", item.title);
			} else {
				// Falls back to a fixed title when the item has none.
				intent.putExtra("title", "详情");
			}

			if (!TextUtils.isEmpty(item.newsId)) {
				intent.putExtra("banner_id", item.newsId);
			}

			// With both detailUrl and content empty there is nothing to load, so a toast is shown
			// and the intent built above is not started.
			if (TextUtils.isEmpty(item.detailUrl) && TextUtils.isEmpty(item.content)) {
				activity.showToastOnUi("数据异常,请稍后重试～");
			} else {
				activity.startActivity(intent);
			}
		}
	}
}
