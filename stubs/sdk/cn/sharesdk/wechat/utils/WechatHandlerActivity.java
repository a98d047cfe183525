/*
 * Stand-in for the share SDK's (ShareSDK) Wechat entry screen: the activity the Wechat app
 * answers to. No Wechat app is reached; the intent Wechat would send (EXTRA_COMMAND "show" with
 * the shared message's EXTRA_EXT_INFO, any other command a request for the app) goes to a (a
 * request from Wechat) or b (a message to show), then the screen closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	public static final String EXTRA_COMMAND = "wechat.command";
	public static final String EXTRA_EXT_INFO = "wechat.ext_info";
	public static final String COMMAND_SHOW = "show";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		b_2 message = new b_2();
		if (intent.hasExtra(EXTRA_EXT_INFO)) {
			a_2 body = new a_2();
			body.a = intent.getStringExtra(EXTRA_EXT_INFO);
			message.e = body;
		}
		if (COMMAND_SHOW.equals(intent.getStringExtra(EXTRA_COMMAND))) {
			b(message);
		} else {
			a(message);
		}
		finish();
	}

	public void a(b_2 request) {
	}

	public void b(b_2 response) {
	}
}
