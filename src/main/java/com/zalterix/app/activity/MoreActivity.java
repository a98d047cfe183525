/*
 * Shows the More menu and gives each of its four rows (about, help, feedback, version check) its
 * own listener; the screen itself keeps no state, so everything beyond this wiring happens in
 * those listeners.
 */
package com.zalterix.app.activity;

import android.os.Bundle;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

/**
 * 更多：关于我们、使用帮助、意见反馈、检查更新
 */
public class MoreActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_more_layout);
		setTitleText("更多");
		findViewById(R.id.more_about).setOnClickListener(new AboutUsClickListener(this));
		findViewById(R.id.more_help).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.more_feedback).setOnClickListener(new FeedbackClickListener(this));
		findViewById(R.id.more_version).setOnClickListener(new CheckVersionClickListener(this));
	}
}
