/*
 * Shows web content in a WebView built in code: onCreate reads the url, title, load type and asset
 * file from the intent or a click_to_param JSON, sets the title, posts an advicePv request when a
 * banner_id is given, and then builds the view. The back key walks WebView history first, and
 * onDestroy detaches and destroys the view.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

	private WebView webView = null;
	private String url = "127.0.0.1";
	String title;
	private ViewGroup webContainer;
	/**
	 * 0 loads url as a web address, 1 treats url as HTML text, 2 loads the asset named by
	 * filePath, and 3 loads the about_us.html asset; any other value loads nothing.
	 */
	private int loadType = 0;
	private String filePath = "";

	private void initWebView() {
		webView = new WebView(this);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示
		webView.setVerticalScrollBarEnabled(false); // 垂直不显示
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();

		/* Webview settings */
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Pages loaded here can call JsBridge methods through the JavaScript object named yxt.
		webView.addJavascriptInterface(new JsBridge(this), "yxt");

		if (this.loadType == 0) {
			webView.loadUrl(url);
			logDebug("webView.loadUrl(url) url= " + url);
		} else if (this.loadType == 1) {
			webView.loadDataWithBaseURL("about:blank", url, "text/html",
					"utf-8", null);
			logDebug("webView.loadDataWithBaseURL content");
		} else if (this.loadType == 2) {
			// readAssetFile returns null when the asset cannot be read, and that null is passed on
			// as the page data.
			String content = readAssetFile(filePath);
			webView.loadDataWithBaseURL("about:blank", content, "text/html",
					"utf-8", null);
		} else if (this.loadType == 3) {
			String content = readAssetFile("about_us.html");
			webView.loadDataWithBaseURL("about:blank", content, "text/html",
					"utf-8", null);
		}

		webView.setWebViewClient(new YxtWebViewClient(this));
		YxtWebChromeClient webChromeClient = new YxtWebChromeClient(this);
		webView.setWebChromeClient(webChromeClient);
		webContainer = (ViewGroup) findViewById(R.id.app_webview_layout);
		RelativeLayout.LayoutParams wvlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Placed below the title bar view inside the RelativeLayout container, filling the rest of
		// it.
		wvlp.addRule(RelativeLayout.BELOW, R.id.app_webview_title);
		webView.setLayoutParams(wvlp);
		webContainer.addView(webView);
	}

	private void reportAdvicePv() {
		// Only intents with a banner_id extra send the advicePv request, with that id appended to
		// the location tag.
		if (null != getIntent().getStringExtra("banner_id")) {
			params = new JSONObject();
			try {
				params.put("location", "rollPg_advicePv$value$"
						+ getIntent().getStringExtra("banner_id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AdvicePvRequest getAdvicePvListHttp = new AdvicePvRequest(this);
			getAdvicePvListHttp.post("advicePv", params);
		}
	}

	// Reads an asset file as one string without line breaks; null on failure
	public String readAssetFile(String fileName) {
		// Lines are joined with no separator, so a file with the lines "a" and "b" yields "ab".
		String content;
		try {
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets()
					.open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader); // BufferedReader类里面含有缓冲器
			content = "";
			String line;

			while ((line = bufReader.readLine()) != null)
				content += line;

			bufReader.close(); // 关闭BufferedReader类
			inputReader.close();
		}

		catch (Exception e) {
			e.printStackTrace();
			content = null;
		}
		return content;
	}

	/**
	 * Reloads the current page; onPause calls this each time the activity pauses.
	 */
	public void reloadPage() {
		webView.reload();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_news_layout);
		Intent intent = getIntent();
		if (intent != null) {
			// A click_to_param JSON string takes priority: only its url and title are read and
			// loadType stays 0, so that url is always loaded as a web address.
			if (getIntent().getStringExtra("click_to_param") != null) {
				try {
					this.url = new JSONObject(getIntent().getStringExtra(
							"click_to_param")).optString("url");
					this.title = new JSONObject(getIntent().getStringExtra(
							"click_to_param")).optString("title");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Without that extra, type defaults to 0, and url, title and file come straight
				// from the extras and may be null.
				this.loadType = intent.getIntExtra("type", 0);
				url = intent.getStringExtra("url");
				this.title = intent.getStringExtra("title");
				this.filePath = intent.getStringExtra("file");
			}

		}
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		} else {
			setTitleText("");
		}
		reportAdvicePv();
		initWebView();

	}

	@Override
	protected void onDestroy() {
		webContainer.removeView(webView);
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back goes to the previous page while history exists; only without history does the key
		// reach the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			Log.d("NewsWebViewActivity", "onKeyUp goback!!");
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		Log.d("NewsWebViewActivity", "onKeyUp");
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		reloadPage();
		super.onPause();

	}
}
