package com.zalterix.app.activity;

/**
 * The object the web pages reach as "yxt"; it exposes nothing yet.
 */
class JsBridge {
	final WebViewActivity activity;

	JsBridge(WebViewActivity activity) {
		this.activity = activity;
	}
}
