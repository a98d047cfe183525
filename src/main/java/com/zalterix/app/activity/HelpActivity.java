/*
 * Shows the help screen on the about layout; the back key steps back through the WebView history
 * when there is one.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

public class HelpActivity extends BaseActivity {
	private WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_about_activity);
		setTitleText("帮助");
		
		
		initViews();
		
	}
	
	
	private void initViews(){
	}
	

	/**
	 * Back is consumed only when webView is set and can go back; otherwise the default handling
	 * runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
