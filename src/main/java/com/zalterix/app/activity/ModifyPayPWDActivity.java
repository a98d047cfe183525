/*
 * Changes the payment password. Submitting validates that all three entries are exactly 6
 * characters and that the new and repeated entries match, then hashes each entry with
 * LoginActivity.md5 and posts "updatePayPassword" through ModifyPayPwdCallback. The
 * forget-password row instead opens FindPayPwdActivity and closes this screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

public class ModifyPayPWDActivity extends BaseActivity implements View.OnClickListener {

	private TextView oldPwdView;
	private TextView newPwdView;
	private TextView repeatPwdView;
	private TextView submitButton;
	private RelativeLayout forgetPwdLayout;

	private void initViews() {
		oldPwdView = (TextView) findViewById(R.id.old_pwd);
		newPwdView = (TextView) findViewById(R.id.new_pwd);
		repeatPwdView = (TextView) findViewById(R.id.new_pwd_repeat);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		forgetPwdLayout = (RelativeLayout) findViewById(R.id.forget_pwd_layout);
		forgetPwdLayout.setOnClickListener(this);
	}
	
	/**
	 * Each field must be non-empty and exactly 6 characters long. For example, "12345" and
	 * "1234567" are both rejected. The old password is checked too, and the new and repeated
	 * entries must match.
	 */
	private boolean validateInput() {
		if (checkEmptyWithError(oldPwdView, "不能为空")
				|| checkEmptyWithError(newPwdView, "不能为空")
				|| checkEmptyWithError(repeatPwdView, "不能为空")) {
			return false;

		} else if (oldPwdView.getText().length()!=6) {
			showToastOnUi("密码长度必须为6位");
			return false;
		} else if (newPwdView.getText().length()!=6) {
			showToastOnUi("密码长度必须为6位");
			return false;
		} else if (repeatPwdView.getText().length()!=6) {
			showToastOnUi("密码长度必须为6位");
			return false;
		} else if (!getTextOf(newPwdView).equals(getTextOf(repeatPwdView))) {
			showLongToast("两次密码输入不一致");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		logDebug("setOnClickListener");
		// The throttle applies to both the submit button and the forget-password row.
		if (AppHelper.isClickTooFast()) {
			return;
		}
			switch (v.getId()) {
			case R.id.submit_btn:
				if (validateInput()) {
					// A local params object, so only these four keys are sent.
					JSONObject params = new JSONObject();
					try {
						params.put("oldPassword",
								LoginActivity.md5(getTextOf(oldPwdView)));
						// Both new-password entries are hashed and sent separately as newPassword1
						// and newPassword2.
						params.put("newPassword1",
								LoginActivity.md5(getTextOf(newPwdView)));
						params.put("newPassword2",
								LoginActivity.md5(getTextOf(repeatPwdView)));
						params.put("location", "changePWD_payPWD$value$");
					} catch (Exception e) {
						e.printStackTrace();
					}
					ModifyPayPwdCallback cb = new ModifyPayPwdCallback(this);
					cb.post("updatePayPassword", params);
				}
				break;
			case R.id.forget_pwd_layout:
				startActivity(new Intent(this, FindPayPwdActivity.class));
				// This screen finishes after opening the recovery screen, so going back does not
				// return here.
				finish();
				break;
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_modify_pay_pwd_activity);
		setTitleText("修改支付密码");
		initViews();
	}
	
}
