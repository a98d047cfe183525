/*
 * Resets the login password using a phone number and a code. The get-code button validates the
 * typed phone, then greys out, sets countdown to 60 for PwdCountdownHandler and sends
 * "getRandomCode" with type 2. Submit validates the whole form, then sends the phone as "pin", the
 * MD5 of the new password and the code to "findPasswd". Fast repeat clicks are ignored.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
	TextView getCodeButton;
	private TextView passwordView;
	private TextView rePasswordView;
	private EditText phoneEdit;
	private TextView numInfo;
	private TextView submitButton;

	int countdown = 0;

	Handler countdownHandler = new PwdCountdownHandler(this);

	private void initViews() {
		getCodeButton = (TextView) findViewById(R.id.get_check_num);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.user_phone);

		numInfo = (TextView) findViewById(R.id.num_info);
		passwordView = (TextView) findViewById(R.id.password);
		rePasswordView = (TextView) findViewById(R.id.re_password);

		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Toasts the first failing check, in order: phone present, exactly 11 characters, code,
	 * password, confirmation, password length of at least 6, then match. A 10-digit phone stops at
	 * the format toast whatever else is entered. This length test is separate from the
	 * isValidPhone check used when requesting a code.
	 */
	private boolean checkInput() {

		boolean is = false;

		if (checkEmpty(phoneEdit)) {
			showToastOnUi("请输入手机号码");
		} else if (11 != phoneEdit.getText().length()) {
			showToastOnUi("手机号码格式不正确");
		} else if (checkEmpty(numInfo)) {
			showToastOnUi("请输入验证码");
		} else if (checkEmpty(passwordView)) {
			showToastOnUi("请输入新密码");
		} else if (checkEmpty(rePasswordView)) {
			showToastOnUi("请输入新确认密码");
		} else if (passwordView.getText().length() < 6) {
			showToastOnUi("密码长度不能少于6位");
		} else if (!checkEmpty(passwordView) && !checkEmpty(rePasswordView)
				&& !TextUtils.equals(getTextOf(passwordView), getTextOf(rePasswordView))) {
			showToastOnUi("两次输入密码不一致");
		} else {

			is = true;
		}
		return is;
	}

	/**
	 * Sets the count to 60 and sends message 0 at once to PwdCountdownHandler.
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
							// The phone number is sent under the key "pin".
							params.put("pin", getTextOf(phoneEdit));
							params.put("passwd", LoginActivity.md5(getTextOf(passwordView)));
							params.put("randomCode", getTextOf(numInfo));

						} catch (Exception e) {
							e.printStackTrace();
						}
						PwdResetCallback submitCallback = new PwdResetCallback(this);
						submitCallback.post("findPasswd", params, false,true);
					}
				}

				break;
			case R.id.get_check_num:
				if (!AppHelper.isClickTooFast()) {
					//校验手机号码
					if(checkEmpty(phoneEdit)){
						showToastOnUi("请输入注册的手机号码");
						phoneEdit.requestFocus();
						break;
					}else if(!AppHelper.isValidPhone(getTextOf(phoneEdit))){
						phoneEdit.setError("格式不正确");
						break;
					}
					//获取验证码
					getCodeButton.setEnabled(false);
					getCodeButton.setTextColor(this.getResources().getColor(R.color.gray));
					//启动倒计时
					startCountdown();

					JSONObject params = new JSONObject();
					try {
						params.put("phone", getTextOf(phoneEdit));
						params.put("type", 2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					PwdCodeCallback findPwdCodeCallback = new PwdCodeCallback(this);
					findPwdCodeCallback.post("getRandomCode", params, false,true);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_find_pwd_activity);
		setTitleText("重置密码");

		initViews();

	}

}
