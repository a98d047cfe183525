/*
 * Stand-in for the share SDK's (ShareSDK) Wechat entry screen: the activity the Wechat app
 * answers to. No Wechat app is reached; an answer given to it goes to a (a request from Wechat)
 * and b (the response to a share).
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	public void a(b_2 request) {
	}

	public void b(b_2 response) {
	}
}
