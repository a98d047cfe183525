/*
 * Settings screen: onCreate inflates the layout, sets the title and wires the menu rows to this
 * activity's onClick, which opens another screen, starts a version check or sends a guest to
 * login. The logout button gets a LogoutClickListener and is hidden for guests, and logout posts a
 * request whose reply goes to LogoutCallback. onResume shows a dot on the version row when a
 * stored version number differs from the running app's version name.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.GlobalInitialization;
import com.android.app.lib.utils.StatisticsReportUtil;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.activity.base.LogoutCallback;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.view.NormalDialog;
import com.zalterix.app.view.RippleView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	public View mineSafeView;
	public View mineInfoView;
	private RelativeLayout feedbackMenu;
	private RelativeLayout aboutMenu;
	private ImageView versionDot;
	NormalDialog dialogDismiss;
	private RelativeLayout versionMenu;
	private RelativeLayout payHelpMenu;
	private RippleView submitButton;

	/**
	 * Must run after setContentView, since every lookup reads the inflated yxt_setting_layout.
	 */
	public void initViews() {
		mineInfoView = findViewById(R.id.mine_info);
		mineInfoView.setOnClickListener(this);
		
		feedbackMenu = (RelativeLayout) findViewById(R.id.menu_feedback);
		feedbackMenu.setOnClickListener(this);
		
		mineSafeView = findViewById(R.id.mine_safe);
		mineSafeView.setOnClickListener(this);
		
		versionDot = (ImageView) findViewById(R.id.version_dot);
		aboutMenu = (RelativeLayout) findViewById(R.id.menu_app_about);
		versionMenu = (RelativeLayout) findViewById(R.id.menu_version);
		payHelpMenu = (RelativeLayout) findViewById(R.id.menu_pay_help);
		aboutMenu.setOnClickListener(this);
		AppHelper.getVersionName(this);
		
		// 检查升级
		versionMenu.setOnClickListener(this);
		payHelpMenu.setOnClickListener(this);
		submitButton = (RippleView) findViewById(R.id.submit_btn);
		//注销请求
		submitButton.setOnRippleCompleteListener(new LogoutClickListener(this));
		// The login check runs only here, from onCreate, so the button's visibility is not updated
		// again while this activity lives.
		if (!NetworkUtils.isLogin()) {
			submitButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void logout() {
		// Replaces the inherited params field with a new object carrying a fixed location tag for
		// the logout request.
		params = new JSONObject();
		try {
			params.put("location", "logout_logout$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is handled by LogoutCallback, which receives this activity.
		LogoutCallback callback = new LogoutCallback(this);
		callback.post("logout", params);
	}

	@Override
	public void onClick(View v) {
		// Guests may open only pay help, version and about; any other row sends them to login
		// first.
		if (!NetworkUtils.isLogin()
				&& v.getId() != R.id.menu_pay_help
				&& v.getId() != R.id.menu_version
				&& v.getId() != R.id.menu_app_about) {
			goToLogin();
			return;
		}
		switch (v.getId()) {
		case R.id.mine_info:
			Intent baseIntent = new Intent(SettingActivity.this,
					UserBaseInfoActivity.class);
			startActivity(baseIntent);
			break;
		case R.id.menu_feedback:
			Intent feedbackintent = new Intent(this,
					FeedbackActivity.class);
			startActivity(feedbackintent);
			break;
		case R.id.menu_pay_help:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", "使用帮助");
			intent.putExtra("url", getString(R.string.pay_help_url));
			startActivity(intent);
			break;
		case R.id.menu_version:
			// The version check is given the application instance rather than this activity.
			GlobalInitialization.checkVersion(MApp.getInstance());
			break;
		case R.id.mine_safe:
			Intent safegoIntent = new Intent(SettingActivity.this,
					SafeInfoActivity.class);
			startActivity(safegoIntent);
			break;
		case R.id.menu_app_about:
			Intent aboutUsintent = new Intent(this, WebViewActivity.class);
			aboutUsintent.putExtra("title", "关于我们");
			aboutUsintent.putExtra("url", getString(R.string.about_us_url));
			startActivity(aboutUsintent);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_setting_layout);
		setTitleText("设置");
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		String versionNum = CommonUtil.getStringFromPreference("versionNum",
				"");
		String softwareVersionName = StatisticsReportUtil.getSoftwareVersionName();
		// The dot shows only when a version number is stored and differs from the running app's
		// version name; an empty or missing stored value, or one equal to the running name, hides
		// it.
		if(!"".equals(versionNum)){
			if(softwareVersionName.equals(versionNum))
				versionDot.setVisibility(View.GONE);
			else{
				versionDot.setVisibility(View.VISIBLE);
			}
		}else{
			versionDot.setVisibility(View.GONE);
		}
	}
	
}
