package com.android.app.lib.utils;

import android.content.Context;

import com.android.app.lib.MLibApp;

/**
 * Short toasts from any thread (shown on the main thread).
 */
public class ToastUtils {

	public static void showToast(String text) {
		showToast(MLibApp.getInstance(), text);
	}

	public static void showToast(Context context, String text) {
		MLibApp.getHandler().post(new ToastTask(context.getApplicationContext(), text));
	}

	public static void shortToast(String text) {
		showToast(text);
	}
}
