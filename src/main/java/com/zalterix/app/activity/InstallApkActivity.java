/*
 * Shows a dialog-style prompt to install an already downloaded app upgrade. The "upgradeState"
 * extra decides whether the cancel button shows: 1 hides it, 2 shows it, and other values keep the
 * layout default. Cancel reports the event, saves the current time to preferences and closes. OK
 * stops the upload service, reports the install and tries to install the file whose path is stored
 * in preferences. If that fails, an alert is shown. If it succeeds, the prompt closes unless state
 * 1 applies.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.ApplicationUpgradeHelper;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.StringUtil;
import com.zalterix.app.R;

public class InstallApkActivity extends Activity implements View.OnClickListener {
	private static final String TAG = InstallApkActivity.class.getSimpleName();
	/**
	 * Stays at -1 until onCreate reads the extra; onClick checks it to decide whether to close
	 * after a successful install.
	 */
	int upgradeState = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.install_app_dredge_dialog);
		// Touches outside the dialog window do not close it, so the user has to choose a button.
		setFinishOnTouchOutside(false);

		findViewById(R.id.install_app_dialog_cancel).setOnClickListener(this);
		findViewById(R.id.install_app_dialog_ok).setOnClickListener(this);
		upgradeState = getIntent().getIntExtra("upgradeState", -1);
		switch (upgradeState) {
		// 强制升级
		case 1:
			findViewById(R.id.install_app_dialog_cancel)
					.setVisibility(View.GONE);
			break;
		// 普通升级
		case 2:
			findViewById(R.id.install_app_dialog_cancel).setVisibility(
					View.VISIBLE);
			break;
		}
		String apkDescription = CommonUtil.getStringFromPreference(
				"APP_UPDATE_VERSION_DESCRIPTION", "");
		TextView tv = (TextView) findViewById(R.id.install_app_description);
		tv.setMovementMethod(ScrollingMovementMethod.getInstance());
		tv.setText(apkDescription);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.install_app_dialog_cancel:
			ApplicationUpgradeHelper.reportCancelEvent();
			// The current time in milliseconds is saved under the install-prompt date key.
			CommonUtil.putLongToPreference("jd_app_install_prompt_date",
					System.currentTimeMillis());
			finish();
			break;
		case R.id.install_app_dialog_ok:
			ApplicationUpgradeHelper.shutdownUploadService();
			ApplicationUpgradeHelper.reportInstallEvent();
			// The file path comes from preferences and defaults to an empty string when none is
			// stored. On failure, the alert's positive button is handled by
			// InstallApkDialogListener.
			if (!ApplicationUpgradeHelper.installApk(CommonUtil
					.getStringFromPreference("jd_app_install_file", ""))) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setPositiveButton(StringUtil.know,
						new InstallApkDialogListener(this));
				builder.setMessage("下载的安装包有问题，无法安装！稍后会重试下载！");
				builder.show();
			} else {
				// In forced mode (state 1), the prompt stays open even after the install has
				// started.
				if (upgradeState != 1) {
					finish();
				}
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

}
