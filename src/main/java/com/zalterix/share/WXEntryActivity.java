/*
 * Overrides two base-class callbacks. One relaunches the app's own launch activity, and the other
 * shows a response text as a toast.
 */
package com.zalterix.share;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;
import cn.sharesdk.wechat.utils.a_2;
import cn.sharesdk.wechat.utils.b_2;

public class WXEntryActivity extends WechatHandlerActivity
{
	@Override
	public void a(b_2 baseResp)
	{
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	@Override
	public void b(b_2 baseResp)
	{
		// Null and type checks come first so the cast below cannot throw.
		if ((baseResp != null) && (baseResp.e != null) && ((baseResp.e instanceof a_2))) {
			a_2 resp = (a_2) baseResp.e;
			String result = resp.a;
			Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		}
	}
}
