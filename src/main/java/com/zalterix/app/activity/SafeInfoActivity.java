/*
 * Shows the account security screen and opens either the login-password or the payment-password
 * change screen, depending on which of its two rows was tapped.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

/**
 * 安全管理界面
 */
public class SafeInfoActivity extends BaseActivity implements View.OnClickListener {
	//修改登录密码
	private View modifyPwdView;
	//修改支付密码
	private View payPwdView;

	/**
	 * Both rows share this activity as their click listener, so onClick tells them apart by view
	 * id.
	 */
	private void initViews() {
	

		modifyPwdView = findViewById(R.id.safe_md_pwd);
		modifyPwdView.setOnClickListener(this);
		
		payPwdView = findViewById(R.id.safe_pay_pwd);
		payPwdView.setOnClickListener(this);
	
	}

	@Override
	public void onClick(View v) {

		Intent intent = null;
		switch (v.getId()) {
		case R.id.safe_md_pwd:
			intent = new Intent(this, ModifyPWDActivity.class);
			break;
		case R.id.safe_pay_pwd:
				intent = new Intent(this, ModifyPayPWDActivity.class);
				break;
		
		default:
			break;
		}
		
		// Any other view id leaves intent null, so nothing is started.
		if(null!=intent){
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_layout_activity);
		setTitleText("账户安全");
		initViews();

	}
}
