/*
 * Sets a layout and finishes at once, so it closes as soon as it is created; onDestroy only calls
 * the base class.
 */
package com.zalterix.app.activity;

import android.os.Bundle;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

public class ErrorActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_about_activity);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
