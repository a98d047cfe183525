package com.zalterix.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.view.ChatProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Small app-wide helpers: money display, click and phone checks, screenshots, the chat dialog.
 */
public final class AppHelper {

	/** Clicks closer together than this (ms) count as one. */
	private static final long CLICK_INTERVAL = 800;

	private static long lastClickTime;

	private AppHelper() {
	}

	/** Fen to yuan with two decimals: 350 gives "3.50". */
	public static String formatMoney(int fen) {
		return new DecimalFormat("0.00").format(fen / 100.0);
	}

	/**
	 * True when this click follows the last accepted one too closely; an accepted click is
	 * remembered.
	 */
	public static synchronized boolean isClickTooFast() {
		long now = SystemClock.elapsedRealtime();
		long gap = now - lastClickTime;
		if (gap >= 0 && gap < CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	public static boolean isFastClick() {
		return isClickTooFast();
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isValidPhone(String phone) {
		return phone != null && phone.matches("^1[3-9]\\d{9}$");
	}

	public static boolean isPhoneNumber(String phone) {
		return isValidPhone(phone);
	}

	/** True when the focused view is an EditText and the touch lies outside it. */
	public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
		if (v instanceof EditText) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			return !(event.getX() > left && event.getX() < left + v.getWidth()
					&& event.getY() > top && event.getY() < top + v.getHeight());
		}
		return false;
	}

	public static boolean isSdcardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** Loads the image at url into the view. */
	public static void loadAvatar(Context context, String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	public static boolean isAppInForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo p : processes) {
				if (p.processName.equals(context.getPackageName())) {
					return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
		if (bitmap == null) {
			return null; // nothing loaded (no picture set)
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** Draws the activity's window into a PNG for sharing and returns its path ("" if not saved). */
	public static String captureScreen(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
			return "";
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		File file = new File(dir, "share_screenshot.png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			return "";
		} finally {
			bitmap.recycle();
		}
	}

	public static String getShareImagePath(Activity activity) {
		return captureScreen(activity);
	}

	/**
	 * Opens the customer-service chat: the progress dialog shows while the chat service opens the
	 * service conversation.
	 */
	public static void showChatDialog(Context context) {
		ChatProgressDialog dialog = new ChatProgressDialog(context);
		dialog.show();
		new Handler(Looper.getMainLooper()).post(new ChatOpenTask(context, dialog));
	}
}
