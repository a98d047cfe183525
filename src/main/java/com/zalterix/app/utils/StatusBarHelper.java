package com.zalterix.app.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the strip behind a translucent status bar (and navigation bar) with tint views laid
 * over the window's decor.
 */
public class StatusBarHelper {

	private final Activity activity;
	private View statusBarTint;
	private View navigationBarTint;

	public StatusBarHelper(Activity activity) {
		this.activity = activity;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		if (enabled && statusBarTint == null) {
			statusBarTint = addTint(barHeight("status_bar_height"), Gravity.TOP);
		}
		if (statusBarTint != null) {
			statusBarTint.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	public void setNavigationBarTintEnabled(boolean enabled) {
		if (enabled && navigationBarTint == null) {
			navigationBarTint = addTint(barHeight("navigation_bar_height"), Gravity.BOTTOM);
		}
		if (navigationBarTint != null) {
			navigationBarTint.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	public void setStatusBarTintResource(int resId) {
		if (statusBarTint != null) {
			statusBarTint.setBackgroundResource(resId);
		}
	}

	private View addTint(int height, int gravity) {
		View tint = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);
		params.gravity = gravity;
		tint.setLayoutParams(params);
		((ViewGroup) activity.getWindow().getDecorView()).addView(tint);
		return tint;
	}

	private int barHeight(String name) {
		Resources res = activity.getResources();
		int id = res.getIdentifier(name, "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
