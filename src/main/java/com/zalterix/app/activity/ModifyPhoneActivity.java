/*
 * Changes the account's phone number in two requests. The code button checks the number, starts a
 * 60-step countdown through CountdownHandler and asks getRandomCode for a code of type 3. Submit
 * checks the number and the code, then posts updateUserInfo. Replies go to ModifyPhoneCodeCallback
 * and ModifyPhoneCallback.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

/**
 * 修改手机号：向新号码获取验证码，提交后重新登录
 */
public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener {
	TextView checkNumView;
	private TextView phoneView;
	private TextView codeView;
	/**
	 * Countdown remaining; 60 is set before message 0 starts CountdownHandler.
	 */
	int countdown = 0;
	Handler handler = new CountdownHandler(this);

	@Override
	public void onClick(View v) {
		if (AppHelper.isClickTooFast()) {
			return;
		}
		switch (v.getId()) {
		case R.id.get_check_num:
			// An empty or malformed number only shows a toast; no countdown starts and nothing is
			// sent.
			if (checkEmpty(phoneView) || !AppHelper.isValidPhone(getTextOf(phoneView))) {
				showToastOnUi("手机号码格式不正确");
				break;
			}
			// Disabled and grayed before the request, so repeated taps cannot ask for another
			// code.
			checkNumView.setEnabled(false);
			checkNumView.setTextColor(getResources().getColor(R.color.gray));
			countdown = 60;
			handler.sendEmptyMessage(0);
			JSONObject code = new JSONObject();
			try {
				code.put("phone", getTextOf(phoneView));
				code.put("type", 3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			new ModifyPhoneCodeCallback(this).post("getRandomCode", code, false, true);
			break;
		case R.id.submit_btn:
			// Submit repeats the number check, since the field may have changed after the code was
			// sent.
			if (checkEmpty(phoneView) || !AppHelper.isValidPhone(getTextOf(phoneView))) {
				showToastOnUi("手机号码格式不正确");
			} else if (checkEmpty(codeView)) {
				showToastOnUi("请输入验证码");
			} else {
				JSONObject params = new JSONObject();
				try {
					params.put("phoneTag", "1");
					params.put("phone", getTextOf(phoneView));
					params.put("randomCode", getTextOf(codeView));
				} catch (Exception e) {
					e.printStackTrace();
				}
				new ModifyPhoneCallback(this).post("updateUserInfo", params, false, true);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_modify_phone_activity);
		setTitleText("修改手机号");
		phoneView = (TextView) findViewById(R.id.phone_num);
		codeView = (TextView) findViewById(R.id.check_num);
		checkNumView = (TextView) findViewById(R.id.get_check_num);
		checkNumView.setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}
}
