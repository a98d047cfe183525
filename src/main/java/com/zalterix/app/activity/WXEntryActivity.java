/*
 * Handles callbacks from the WeChat handler base: a relaunches this app, and b may show a short
 * toast.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;
import cn.sharesdk.wechat.utils.a_2;
import cn.sharesdk.wechat.utils.b_2;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void a(b_2 resp) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		startActivity(intent);
	}

	@Override
	public void b(b_2 resp) {
		// Returns without feedback when resp or resp.e is null, or when resp.e is not an a_2.
		if (resp == null) {
			return;
		}
		if (resp.e == null) {
			return;
		}
		if (resp.e instanceof a_2) {
			Toast.makeText(WXEntryActivity.this, ((a_2) resp.e).a,
					Toast.LENGTH_SHORT).show();
		}
	}

}
