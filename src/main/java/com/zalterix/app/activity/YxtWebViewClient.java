package com.zalterix.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a page inside the screen's WebView.
 */
class YxtWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	YxtWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
