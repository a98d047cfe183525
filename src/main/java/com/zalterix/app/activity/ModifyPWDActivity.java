/*
 * Changes the login password. After a click passes the throttle and validateInput, the old and new
 * entries are hashed with LoginActivity.md5 and posted as "updateUserInfo" with passwordTag "1".
 * ModifyPwdCallback handles the reply.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

public class ModifyPWDActivity extends BaseActivity implements View.OnClickListener {

	private TextView oldPwdView;
	private TextView newPwdView;
	private TextView repeatPwdView;
	private TextView submitButton;

	private void initViews() {
		oldPwdView = (TextView) findViewById(R.id.old_pwd);
		newPwdView = (TextView) findViewById(R.id.new_pwd);
		repeatPwdView = (TextView) findViewById(R.id.new_pwd_repeat);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

	private boolean validateInput() {
		// The checks short-circuit, so only the first empty field is flagged. After that, a new
		// password shorter than 6 characters is rejected (for example, 5 characters fails and 6
		// passes), and finally the new and repeated entries must match.
		if (checkEmptyWithError(oldPwdView, "不能为空")
				|| checkEmptyWithError(newPwdView, "不能为空")
				|| checkEmptyWithError(repeatPwdView, "不能为空")) {
			return false;

			} else if (newPwdView.getText().length()<6) {
				showToastOnUi("密码长度不能少于6位");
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
		// Clicks arriving too soon after the previous one are dropped.
		if (AppHelper.isClickTooFast()) {
			return;
		}
		if (validateInput()) {

			// This local params object hides the inherited one, so the request carries only these
			// keys.
			JSONObject params = new JSONObject();
			try {
				params.put("passwordTag", "1");
				params.put("oldPassword",
						LoginActivity.md5(getTextOf(oldPwdView)));
				params.put("newPassword",
						LoginActivity.md5(getTextOf(newPwdView)));
				params.put("newPassword",
						LoginActivity.md5(getTextOf(newPwdView)));
				params.put("location", "changePWD_loginPWD$value$");
			} catch (Exception e) {
				e.printStackTrace();
			}
			ModifyPwdCallback cb = new ModifyPwdCallback(this);
			cb.post("updateUserInfo", params, false, true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_modify_pwd_activity);
		setTitleText("修改登录密码");
		initViews();
	}
}
