/*
 * Resets the payment password of the signed-in user, whose stored phone is shown. Requesting a
 * code greys out the button, sets countdown to 60 for PayPwdCountdownHandler and sends
 * "getRandomCode" with type 2. Submitting validates the form, then sends the MD5 of the new
 * password with the code to "resetPayPasswd". Both clicks are ignored when
 * AppHelper.isClickTooFast reports a fast repeat.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

public class FindPayPwdActivity extends BaseActivity implements View.OnClickListener {
	TextView getCodeButton;
	private TextView passwordView;
	private TextView rePasswordView;
	private TextView phoneView;
	private TextView numInfo;
	private String countdownText = "";
	private TextView submitButton;

	int countdown = 0;

	Handler countdownHandler = new PayPwdCountdownHandler(this);

	private void initViews() {
		//获取验证码按钮
		getCodeButton = (TextView) findViewById(R.id.get_check_num);
		getCodeButton.setOnClickListener(this);
		//注册号码
		phoneView = (TextView) findViewById(R.id.phone);
		phoneView.setText(UserProfile.getPhone());
		//验证码
		numInfo = (TextView) findViewById(R.id.num_info);
		//密码
		passwordView = (TextView) findViewById(R.id.password);
		//再次输入
		rePasswordView = (TextView) findViewById(R.id.re_password);
		//提交
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Shows a toast for the first failing check, in order: code, password, confirmation, length of
	 * at least 6, match. For "12345" against "123456" the length toast appears, not the mismatch.
	 * By the last branch, both fields are already known to be non-empty.
	 */
	private boolean checkInput() {

		boolean is = false;
		//输入密码检测

		if (checkEmpty(numInfo)) {
			showToastOnUi("请输入验证码");
		} else if (checkEmpty(passwordView)) {
			showToastOnUi("请输入新密码");
		} else if (checkEmpty(rePasswordView)) {
			showToastOnUi("请输入新确认密码");
		} else if (passwordView.getText().length() < 6) {
			showToastOnUi("密码长度不能少于6位");
		} else if (!checkEmpty(passwordView) && !checkEmpty(rePasswordView)
				//密码的2次输入不一致
				&& !TextUtils.equals(getTextOf(passwordView), getTextOf(rePasswordView))) {
			showToastOnUi("两次输入密码不一致");
		} else {

			is = true;
		}
		return is;
	}

	/**
	 * Sets the count to 60 and sends message 0 at once to PayPwdCountdownHandler, which is built
	 * with this activity.
	 */
	public void startCountdown() {
		countdown = 60;
		countdownHandler.sendEmptyMessage(0);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_btn:
				if (!AppHelper.isClickTooFast()) {
					if (checkInput()) {
						logDebug("submit");
						JSONObject params = new JSONObject();
						try {
							// Only the digest from LoginActivity.md5 is sent, never the typed
							// password.
							params.put("passwd", LoginActivity.md5(getTextOf(passwordView)));
							params.put("randomCode", getTextOf(numInfo));
						} catch (Exception e) {
							e.printStackTrace();
						}
						PayPwdResetCallback submitCallback = new PayPwdResetCallback(this);
						submitCallback.post("resetPayPasswd", params, false,true);
					}
				}

				break;
			case R.id.get_check_num:
				if (!AppHelper.isClickTooFast()) {
					//获取验证码
					getCodeButton.setEnabled(false);
					getCodeButton.setTextColor(this.getResources().getColor(R.color.gray));

					startCountdown();
					JSONObject params = new JSONObject();
					try {
						params.put("phone", getTextOf(phoneView));
						params.put("type", 2);
						params.put("location", "changePWD_code$value$");
					} catch (Exception e) {
						e.printStackTrace();
					}
					PayPwdCodeCallback findPwdCodeCallback = new PayPwdCodeCallback(this);
					findPwdCodeCallback.post("getRandomCode", params, false,true);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_find_pay_pwd_activity);
		setTitleText("重置支付密码");

		initViews();

	}

}
