/*
 * Splash screen: shows a loading image, registers with MApp, sets up push in debug mode, sends the
 * user's alias when logged in, and posts DelayedStartRunnable with a 2500 delay.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.MApp;
import com.zalterix.app.R;

public class WelComeActivity extends Activity {

	private ImageLoader imageLoader;
	private ImageView welcomeImage;

	final TagAliasCallback tagAliasCallback = new TagAliasCallbackImpl(this);

	final Handler handler = new SendAliasHandler(this);

	public WelComeActivity() {
		// The ImageLoader singleton is fetched in the constructor, before onCreate runs.
		imageLoader = ImageLoader.getInstance();
	}

	private void sendAliasMessage(String alias) {
		// The alias reaches SendAliasHandler as message 1001, with the alias string as the message
		// object.
		handler.sendMessage(handler.obtainMessage(1001, alias));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_welcome_layout);

		welcomeImage = (ImageView) findViewById(R.id.welcome_image);

		// android初始化时建议imageview指定宽度/高度，这样初始化开销会相对小一点
		welcomeImage.setImageDrawable(getResources().getDrawable(
				R.drawable.yxt_loading));
		welcomeImage.invalidate();

		MApp.getInstance().addActivity(this);
		cn.sharesdk.framework.h.a(this);
		// 初始化推送
		JPushInterface.setDebugMode(true);
		JPushInterface.init(WelComeActivity.this);
		
		// Only logged-in users send an alias; guests skip it.
		if(NetworkUtils.isLogin()){
			String userSession = UserSession.getAlias();
			sendAliasMessage(userSession);
		}

		MApp app = MApp.getInstance();
		// 2500 is the delay passed to MApp.post before DelayedStartRunnable runs.
		app.post(new DelayedStartRunnable(this), 2500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
