package com.zalterix.app.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's own title when the screen was opened without one.
 */
class YxtWebChromeClient extends WebChromeClient {
	final WebViewActivity activity;

	YxtWebChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (TextUtils.isEmpty(activity.title) && !TextUtils.isEmpty(title)) {
			activity.setTitleText(title);
		}
	}
}
