/*
 * Plays an entry animation for three service icons and a flip animation when one of them is
 * tapped. Each reset() hides the three labels, measures each icon's window position, and slides
 * every icon up from near the bottom of the screen while it scales, over 800 ms. It then schedules
 * a show task at 800 ms and a hide task at 1300 ms on a single Timer. Tapping an icon while logged
 * out opens login. Tapping while logged in flips that icon, and ServiceEndAnimListener takes over
 * when the flip ends. onDestroy cancels the Timer so no scheduled task outlives the activity.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.ActivityCallback;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.FlipAnimation;

import java.util.Timer;

public class HomeServiceActivity extends BaseActivity implements View.OnClickListener,
		ActivityCallback {
	ImageView serviceIcon1, serviceIcon2, serviceIcon3;
	TextView serviceText1, serviceText2, serviceText3;
	Animation iconAnim1, iconAnim2;
	/**
	 * Handlers bound to this activity, created on the main thread, for the work the scheduled
	 * Timer tasks trigger.
	 */
	Handler iconHandler = new ServiceShowHandler(this);
	Handler textHandler = new ServiceHideHandler(this);
	private TranslateAnimation slide1;
	/**
	 * Two-element arrays filled by getLocationInWindow with x at index 0 and y at index 1. They
	 * are allocated once in onCreate and reused by every reset().
	 */
	private int[] location1;
	private AnimationSet setIcon1;
	int screenHeight;
	private TranslateAnimation slide2;
	private int[] location2;
	private AnimationSet setIcon2;
	private TranslateAnimation slide3;
	private int[] location3;
	private AnimationSet setIcon3;
	private Animation scaleAnim;
	private Timer serviceTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_home_service_layout);
		MainActivity.activities.add(this);
		scaleAnim = AnimationUtils.loadAnimation(this,
				R.anim.yxt_service_icon_scale);
		scaleAnim.setDuration(800);
		scaleAnim.setFillAfter(true);
		iconAnim1 = AnimationUtils.loadAnimation(this,
				R.anim.yxt_service_icon_anim_1);
		iconAnim1.setAnimationListener(new ServiceShowAnimListener(this));
		iconAnim2 = AnimationUtils.loadAnimation(this,
				R.anim.yxt_service_icon_anim_2);
		iconAnim2.setAnimationListener(new ServiceHideAnimListener(this));
		serviceIcon1 = (ImageView) findViewById(R.id.service_icon1);
		serviceIcon2 = (ImageView) findViewById(R.id.service_icon2);
		serviceIcon3 = (ImageView) findViewById(R.id.service_icon3);
		serviceText1 = (TextView) findViewById(R.id.service_text1);
		serviceText2 = (TextView) findViewById(R.id.service_text2);
		serviceText3 = (TextView) findViewById(R.id.service_text3);
		serviceIcon1.setOnClickListener(this);
		serviceIcon2.setOnClickListener(this);
		serviceIcon3.setOnClickListener(this);
		location1 = new int[2];
		location2 = new int[2];
		location3 = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
	}

	/**
	 * Rebuilds the slide animations on every call, because each start offset depends on the icon's
	 * current window position.
	 */
	@Override
	public void reset() {
		super.onResume();
		serviceText1.setVisibility(View.GONE);
		serviceText2.setVisibility(View.GONE);
		serviceText3.setVisibility(View.GONE);

		serviceIcon1.getLocationInWindow(location1);
		serviceIcon2.getLocationInWindow(location2);
		serviceIcon3.getLocationInWindow(location3);

		// The icon starts screenHeight - y - 98 px below its place and ends at its layout
		// position. For example, with a 1920 px screen and the icon's top at y 1200, it starts 622
		// px lower.
		slide1 = new TranslateAnimation(0, 0, screenHeight - location1[1] - 98,
				0);
		slide1.setDuration(800);
		slide1.setFillAfter(true);
		slide2 = new TranslateAnimation(0, 0, screenHeight - location2[1] - 98,
				0);
		slide2.setDuration(800);
		slide2.setFillAfter(true);
		slide3 = new TranslateAnimation(0, 0, screenHeight - location3[1] - 98,
				0);
		slide3.setDuration(800);
		slide3.setFillAfter(true);
		// AnimationSet(false) lets the scale and the slide each keep their own interpolator.
		// Fill-after keeps the icons at their end state after 800 ms.
		setIcon1 = new AnimationSet(false);
		setIcon1.addAnimation(scaleAnim);
		setIcon1.setFillAfter(true);
		setIcon1.addAnimation(slide1);
		serviceIcon1.startAnimation(setIcon1);
		setIcon2 = new AnimationSet(false);
		setIcon2.addAnimation(scaleAnim);
		setIcon2.setFillAfter(true);
		setIcon2.addAnimation(slide2);
		serviceIcon2.startAnimation(setIcon2);
		setIcon3 = new AnimationSet(false);
		setIcon3.addAnimation(scaleAnim);
		setIcon3.setFillAfter(true);
		setIcon3.addAnimation(slide3);
		serviceIcon3.startAnimation(setIcon3);
		// A single Timer is created lazily and reused, so calling reset() again adds two more
		// tasks to the same background thread.
		if (serviceTimer == null) {
			serviceTimer = new Timer();
		}
		serviceTimer.schedule(new ServiceShowTimerTask(this), 800);
		serviceTimer.schedule(new ServiceHideTimerTask(this), 1300);
	}

	/**
	 * The tapped view is kept in clickedView. Its fill-after entry animation is cleared first, so
	 * the flip starts from the view's laid-out state.
	 */
	@Override
	public void onClick(View v) {
		clickedView = v;
		if (!NetworkUtils.isLoggedIn()) {
			goToLogin();
		} else {
			clickedView.clearAnimation();
			// The flip pivots on the view's centre; a 120 x 90 px icon turns about (60, 45).
			final float centerX = clickedView.getWidth() / 2.0f;
			final float centerY = clickedView.getHeight() / 2.0f;

			FlipAnimation rotation = new FlipAnimation(centerX, centerY, true);

			rotation = new FlipAnimation(centerX, centerY, false);
			if (rotation != null) {
				rotation.setFillAfter(true);
				rotation.setAnimationListener(new ServiceEndAnimListener(this));
				clickedView.startAnimation(rotation);
			}
		}
	}

	private View clickedView;

	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void refreshData() {
	}

	@Override
	protected void onDestroy() {
		// Cancelling discards the pending show and hide tasks. Without this, they could still run
		// after the activity is gone.
		if (serviceTimer != null) {
			serviceTimer.cancel();
		}
		super.onDestroy();
	}
}
