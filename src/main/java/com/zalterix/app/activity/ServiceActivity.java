package com.zalterix.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.FlipAnimation;

import java.util.Timer;

/**
 * Customer-service screen with three icons. Each resume hides the labels and has each icon slide
 * up from near the bottom of the screen while scaling. It also schedules two timer tasks that fire
 * at 800 ms and 1300 ms. Tapping an icon sends a logged-out user to login; for a logged-in user it
 * plays a flip animation, and the listener on that animation handles its end. onPause cancels the
 * timer, and each resume creates a new one.
 */
public class ServiceActivity extends BaseActivity implements View.OnClickListener {

	ImageView icon1;
	ImageView icon2;
	ImageView icon3;

	TextView text1;
	TextView text2;
	TextView text3;

	int screenHeight;

	Animation anim1;
	Animation anim2;

	Handler firstHandler = new ServiceAnimationHandler(this);
	Handler secondHandler = new ServiceAnimationHandler2(this);

	private View clickedView;

	private Animation scaleAnim;
	private AnimationSet set1;
	private AnimationSet set2;
	private AnimationSet set3;
	private int[] location1;
	private int[] location2;
	private int[] location3;
	private TranslateAnimation slide1;
	private TranslateAnimation slide2;
	private TranslateAnimation slide3;
	private Timer timer;
	
	@Override
	public void onClick(View v) {
		// The tapped view is recorded before the login check, so it is kept even when login is
		// shown.
		clickedView = v;
		if (!NetworkUtils.isLoggedIn()) {
			goToLogin();
		} else {
			clickedView.clearAnimation();
			// The flip pivots on the view's centre; for example, a 120×80 view gives a pivot of
			// (60, 40).
			float centerX = clickedView.getWidth() / 2.0f;
			float centerY = clickedView.getHeight() / 2.0f;

			// This first FlipAnimation is replaced on the next line, so only the one built with
			// false is played.
			FlipAnimation rotateAnim = new FlipAnimation(centerX, centerY, true);
			rotateAnim = new FlipAnimation(centerX, centerY, false);

			if (rotateAnim != null) {
				// 这里的fillAfter属性表示是否应用到最后一帧，主要是为了防止动画完成后又恢复到了开始的状态
				rotateAnim.setFillAfter(true);

				rotateAnim.setAnimationListener(new ServiceAnimationEndUtilListener(this));

				// 开始动画
				clickedView.startAnimation(rotateAnim);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_service_layout);
		setTitleText("客服");
		scaleAnim = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_scale);
		scaleAnim.setDuration(800);
		scaleAnim.setFillAfter(true);
		anim1 = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_anim_1);
		anim1.setAnimationListener(new ServiceAnimationEndListener(this));
		anim2 = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_anim_2);
		anim2.setAnimationListener(new ServiceAnimationEndListener2(this));
		icon1 = (ImageView) findViewById(R.id.service_icon1);
		icon2 = (ImageView) findViewById(R.id.service_icon2);
		icon3 = (ImageView) findViewById(R.id.service_icon3);
		text1 = (TextView) findViewById(R.id.service_text1);
		text2 = (TextView) findViewById(R.id.service_text2);
		text3 = (TextView) findViewById(R.id.service_text3);

		icon1.setOnClickListener(this);
		icon2.setOnClickListener(this);
		icon3.setOnClickListener(this);

		 // Each array receives x at index 0 and y at index 1 from getLocationInWindow in onResume.
		 location1 = new int[2];
		 location2 = new int[2];
		 location3 = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		// Screen height in pixels, the base for every slide's start offset.
		screenHeight = metrics.heightPixels;

	}
	
	
	
	@Override
	public void onResume(){
		super.onResume();
		text1.setVisibility(View.GONE);
		text2.setVisibility(View.GONE);
		text3.setVisibility(View.GONE);

		icon1.getLocationInWindow(location1);
		icon2.getLocationInWindow(location2);
		icon3.getLocationInWindow(location3);
		
		// The slide starts screenHeight − y − 98 pixels below the icon's place and ends at 0. For
		// example, a 1920 px screen and an icon at y 600 start it 1222 px lower.
		slide1 = new TranslateAnimation(0f, 0f, screenHeight
				- location1[1] - 98f, 0f);
		slide1.setDuration(800);
		slide1.setFillAfter(true);

		slide2 = new TranslateAnimation(0f, 0f, screenHeight
				- location2[1] - 98f, 0f);
		slide2.setDuration(800);
		slide2.setFillAfter(true);
		

		slide3 = new TranslateAnimation(0f, 0f, screenHeight
				- location3[1] - 98f, 0f);
		slide3.setDuration(800);
		slide3.setFillAfter(true);
	
	
		
		// AnimationSet(false) lets each child keep its own interpolator. All three sets share the
		// one scaleAnim, and its 800 ms matches the slides, so scale and slide end together.
		set1 = new AnimationSet(false);
		set1.addAnimation(scaleAnim);
		set1.setFillAfter(true);
		set1.addAnimation(slide1);
		icon1.startAnimation(set1);
	
		
		set2 = new AnimationSet(false);
		set2.addAnimation(scaleAnim);
		set2.setFillAfter(true);
		set2.addAnimation(slide2);
		icon2.startAnimation(set2);
		
		set3 = new AnimationSet(false);
		set3.addAnimation(scaleAnim);
		set3.setFillAfter(true);
		set3.addAnimation(slide3);
		icon3.startAnimation(set3);
		
		
		// Two timer tasks start on every resume. The 800 ms one fires as the entrance animations
		// end, and the 1300 ms one fires 500 ms later.
		timer = new Timer();
		timer.schedule(new ServiceFirstTimerTask(this), 800);
		timer.schedule(new ServiceSecondTimerTask(this), 1300);
	}

	@Override
	public void onPause() {
		// Cancelling on pause stops the tasks scheduled in onResume from running after the screen
		// is left.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onPause();
	}

}
