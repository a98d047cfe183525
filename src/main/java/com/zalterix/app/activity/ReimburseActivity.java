/*
 * Shows a refund-request form. It reads orderId and typeId from the launching intent, inflates the
 * layout with ImageUtil and wires the submit button to a RefundClickListener that is given this
 * activity, through which the listener can reach backContent and the two values.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

/**
 * 退款申请
 * 
 */
public class ReimburseActivity extends BaseActivity {
	private final String logTag = "ReimburseActivity";
	String orderId;
	int typeId;
	private Button submitBtn;
	EditText backContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with no parent and then set as the content view.
		View view = ImageUtil.inflate(R.layout.mypurse_reimburse_activity, null);
		setContentView(view);
		setTitleText("退款申请");
		showLeftButton();
		readIntentExtras();
		initViews();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		// typeId is -1 when the launching intent carries no such extra.
		typeId = intent.getIntExtra("typeId", -1);
		Log.d(logTag, orderId + "  " + typeId);
	}

	private void initViews() {
		backContent = (EditText) findViewById(R.id.reimburse_back_content);
		submitBtn = (Button) findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(new RefundClickListener(this));
	}
}
