/*
 * Shows the feedback form. The submit button's listener is given this activity and the content
 * text view, so the typed text is read there when the button is clicked.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
	
	public void initViews() {
		final TextView content = (TextView) findViewById(R.id.feed_back_content);
		
		
		findViewById(R.id.submit_btn).setOnClickListener(new FeedbackSubmitListener(this, content));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_feedback_activity);
		setTitleText("意见反馈");
		
		initViews();
		
	}

}
