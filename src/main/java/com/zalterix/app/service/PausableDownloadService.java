/*
 * Downloads an app update APK in the background and shows its progress in a custom notification
 * with pause, continue and install buttons. onStartCommand checks the request, claims the URL in a
 * static list so the same URL is not downloaded twice, builds notification id 1000 and registers a
 * receiver for the button actions, then calls startDownload. startDownload resumes from a
 * breakpoint saved in preferences unless the last attempt failed on a different URL. Progress,
 * breakpoint and metadata go back to preferences through savePreferences, and onDownloadError
 * stops the task and reports the breakpoint.
 */
package com.zalterix.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.app.lib.MLibApp;
import com.android.app.lib.network.DownloadListener;
import com.android.app.lib.network.DownloadRequest;
import com.android.app.lib.network.DownloadTask;
import com.android.app.lib.network.OrderCache;
import com.android.app.lib.network.OrderCacheProvider;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.ExceptionReporter;
import com.android.app.lib.utils.FileGuider;
import com.zalterix.app.R;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PausableDownloadService extends Service {
	
	/**
	 * Set by startDownload to the instance passed in, which onStartCommand always gives as this.
	 */
	private PausableDownloadService service;
	DownloadTask downloadTask;

	static boolean downloading = false;
	/**
	 * Static, so it is shared by every instance of this service in the process; every access in
	 * onStartCommand is synchronized on the list itself.
	 */
	static ArrayList activeUrls = new ArrayList();

	// 设置升级url
	String appUrl;
	// 设置版本号
	String appVersion;
	// 记录断点传输位置
	int breakpointOffset; // 断点位置
	// 记录当前进度
	int updatePercent; // 当前update进度
	// 安装包
	File apkFile = null;
	NotificationManager notificationManager = null;
	Notification notification = null;

	PendingIntent contentIntent = null;
	/**
	 * Stays -1 unless the start intent carries "app_apksize".
	 */
	Integer apkSize = -1;
	long lastUpdateTime = 0;
	private String appUpgrade;
	String extraInfo;
	String clickTimestamp;
	
	/**
	 * Created with this service at construction, so it is ready before startDownload attaches it
	 * to the request.
	 */
	private DownloadListener downloadListener = new PausableDownloadListener(this);
	
	/**
	 * Posts a DownloadProgressRunnable holding this service and the progress value to the app's
	 * shared handler, so the update runs on that handler's thread rather than the caller's.
	 */
	final void updateNoticeUI(int progress) {
		Log.d("PausableDownloadService", "updateNoticeUI progress -->> " + progress);
		
		MLibApp.getInstance().getHandler()
				.post(new DownloadProgressRunnable(this, progress));
	}

	/**
	 * Closes the notification shade by reflection on the "statusbar" system service, whose method
	 * is named "collapse" up to API 16 and "collapsePanels" from API 17.
	 */
	public static void collapseStatusBar(Context context) {
		try {
			int currentapiVersion = Build.VERSION.SDK_INT;
			Object statusBarService = context.getSystemService("statusbar");
			Method collapse = null;
			if (currentapiVersion <= Build.VERSION_CODES.JELLY_BEAN) {
				// 16及以下调用此方法
				collapse = statusBarService.getClass().getMethod("collapse");
			}else {
				// 17及以上调用此方法
				collapse = statusBarService.getClass().getMethod("collapsePanels");
			}
			// getMethod throws when the method is missing, so collapse is never null here; that
			// exception and any from invoke are caught and printed, and the shade simply stays
			// open.
			collapse.invoke(statusBarService);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Builds a resumable request for appUrl that saves to a fixed file name and reports progress
	 * every 500 ms, then submits it to the given OrderCache.
	 */
	final void startDownload(OrderCache oc, PausableDownloadService service) {

		Log.d("PausableDownloadService", "download() -->> ");

		// 创建下载路径
		FileGuider fg = new FileGuider();
		fg.setSpace(2);
		// 固定apk的下载路径
		fg.setImmutable(true);
		// The name depends only on the version, e.g. appVersion "2.3" gives "yxt_app_2.3.apk", so
		// a later start for the same version targets the same file.
		fg.setFileName("yxt_app_" + appVersion + ".apk");
		fg.setMode(1);

		DownloadRequest request = new DownloadRequest();
		// 设置url
		request.setUrl(appUrl);
		// 设置 下载listener
		request.setListener(downloadListener);
		// 设置 下载进度更新通知频率，单位为ms.
		request.setProgressInterval(500);
		// 设置文件保存位置
		request.setFileGuider(fg);
		// 设置可以断点续传
		request.setBreakPointEnabled(true);
		// 设置任务优先级
		request.setPriority(0);

		// 取出断点id
		int lastBreakPointID = CommonUtil.getIntFromPreference("jd_app_breakpoint_transmission", 0);
		// partFile is read only for the size logged on the next line.
		File partFile = new File(fg.getFileName()); 
        Log.i("PausableDownloadService", "saved file size: " + partFile.length());
		
		// 上次下载失败且下载地址与本次不同时，从头开始下载
		if (CommonUtil.getBooleanFromPreference("jd_app_update_failed", false)
				&& !TextUtils.equals(CommonUtil.getStringFromPreference("app_url", appUrl), appUrl)) {
			lastBreakPointID = 0;
		}
		Log.i("PausableDownloadService", "get break point when download: " + lastBreakPointID);
		request.setBreakPoint(lastBreakPointID);

		// 发起下载请求
		downloadTask = oc.submit(request);
		
		this.service = service;

		// The failure flag is cleared once the new request is submitted.
		CommonUtil.putBooleanToPreference("jd_app_update_failed", false);
	}

	// 将下载状态保存到偏好设置
	final void savePreferences() {
		// Writes the breakpoint, size, upgrade flag, URL, version and percent in one synchronous
		// commit; startDownload reads the breakpoint and URL back and onStartCommand reads the
		// percent. Any exception is printed and nothing is saved.
		try {

			SharedPreferences.Editor editor = CommonUtil
					.getJdSharedPreferences().edit();
			editor.putInt("jd_app_breakpoint_transmission", breakpointOffset);
			editor.putInt("app_apksize", apkSize);
			editor.putString("app_upgrade", appUpgrade);
			editor.putString("app_url", appUrl);
			editor.putString("app_version", appVersion);
			editor.putInt("app_update_percent", updatePercent);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	private BroadcastReceiver pauseReceiver;

	final void stopDownloadService() {
		stopSelf();
	}
	
	/**
	 * Stops the running task, reloads the breakpoint from preferences rather than the field, and
	 * reports an upgrade event with that breakpoint. It requires startDownload to have run, since
	 * downloadTask is set there.
	 */
	protected void onDownloadError() {
		// 停止当前下载任务
		downloadTask.stop();
		// 记录当前进度
		breakpointOffset = CommonUtil.getIntFromPreference(
				"jd_app_breakpoint_transmission", 0);
		Log.d("PausableDownloadService", "onError() mProgress===" + breakpointOffset);
		Log.d("PausableDownloadService", "onError() mPercent===" + CommonUtil.getIntFromPreference("app_update_percent", 0));
		ExceptionReporter.reportApplicationUpgradeEvent(appUrl, clickTimestamp, "0", breakpointOffset + "", "0");
	}

	/**
	 * True for null or for a name with no directory part: "1.2.0" passes, while "../1.2.0" gives
	 * getName "1.2.0", differs, and is rejected.
	 */
	private static boolean isPlainFileName(String name) {
		return name == null || new File(name).getName().equals(name);
	}

	/**
	 * Formats the current local time on a 24-hour clock, e.g. "14:05".
	 */
	public String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Calendar calendar = Calendar.getInstance();
		String time = sdf.format(calendar.getTime());
		return time;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new DownloadBinder wrapping this service.
		return new DownloadBinder(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 取消广播监听.
		if(pauseReceiver != null){
			unregisterReceiver(pauseReceiver);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.d("PausableDownloadService", "startId -->> " + startId);

		// The system can restart a sticky service with a null intent; there is nothing to download
		// then.
		if (intent == null) {
			// 什么都不做直接返回
			return START_STICKY_COMPATIBILITY;
		}

		appUrl = intent.getStringExtra("app_url");
		// Nothing starts when there is no URL or when an APK file is already recorded and present
		// on disk.
		if ((TextUtils.isEmpty(appUrl)) || (apkFile != null && apkFile.exists())) {
			return START_STICKY_COMPATIBILITY;
		}
		// The version becomes part of the APK file name, so a version that contains a path is
		// refused before anything else happens.
		if (!isPlainFileName(intent.getStringExtra("app_version"))) {
			return START_STICKY_COMPATIBILITY;
		}

		// A URL already in the list means a download for it was claimed earlier, so this start
		// does nothing.
		synchronized (activeUrls) {
			if ((!TextUtils.isEmpty(appUrl))) {
				if (activeUrls.indexOf(appUrl) != -1) {
					return START_STICKY_COMPATIBILITY;
				} else {
					activeUrls.add(appUrl);
				}
			}
		}

		// 设置版本号
		appVersion = intent.getStringExtra("app_version");

		appUpgrade = intent.getStringExtra("app_upgrade");
		apkSize = intent.getIntExtra("app_apksize", -1);
		clickTimestamp = intent.getStringExtra("APP_UPDATE_CLICK_TS");

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// 创建一个新的通知
		notification = new Notification();

		// 创建一个新的Intent
		Intent msgIntent = new Intent(MLibApp.getInstance(),
				InstallApkService.class);
		contentIntent = PendingIntent.getService(this, 0, msgIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// 指定通知的图标、标题、内容、通知时间
		notification.icon = android.R.drawable.stat_sys_download; // 系统自带下载图标
		notification.tickerText = getResources().getString(
				R.string.install_app_download_start_text);
		// 设置通知的内容
		notification.contentView = new RemoteViews(getPackageName(),
				R.layout.app_download_notification_pause);
		notification.contentIntent = contentIntent;

		// 发出状态栏通知
		int percent = CommonUtil.getIntFromPreference("app_update_percent", 0);
		notification.contentView
				.setTextViewText(
						R.id.app_install_content_view_text,
						getResources().getString(R.string.install_app_download_pre_text) + percent + "%(正在链接)");
		// 使用setProgressBar方法来设置进度条.
		notification.contentView.setProgressBar(
				R.id.app_install_content_view_progress, 100, percent, false);
		// Id 1000 is fixed, so every later notify with it replaces this notification in place.
		notificationManager.notify(1000, notification);

		// 设置时间
		notification.contentView.setTextViewText(
				R.id.app_install_content_view_date, getCurrentTime());
		// Drops the receiver from an earlier start on this instance so two receivers never handle
		// the same button press.
		if (pauseReceiver != null) {
			unregisterReceiver(pauseReceiver);
		}
		pauseReceiver = new DownloadActionReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("PausableDownloadService.Pause");
		filter.addAction("PausableDownloadService.Download");
		filter.addAction("PausableDownloadService.Install");
		filter.addAction("com.zalterix.app.service.PausableDownloadService");
		registerReceiver(pauseReceiver, filter);

		// 设置广播接收：暂停键
		PendingIntent pIntent1 = PendingIntent.getBroadcast(
				MLibApp.getInstance(), 0, new Intent(
						"PausableDownloadService.Pause"),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentView.setOnClickPendingIntent(
				R.id.app_install_content_view_pause_btn, pIntent1);
		// 设置广播接收：继续下载键
		PendingIntent pIntent2 = PendingIntent.getBroadcast(
				MLibApp.getInstance(), 0, new Intent(
						"PausableDownloadService.Download"),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentView.setOnClickPendingIntent(
				R.id.app_install_content_view_continue_btn, pIntent2);
		// 安装键
		PendingIntent pIntent3 = PendingIntent.getBroadcast(
				MLibApp.getInstance(), 0, new Intent(
						"PausableDownloadService.Install"),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentView.setOnClickPendingIntent(
				R.id.app_install_content_view_install_btn, pIntent3);

		// 获取OrderCache实例并开始下载
		startDownload(OrderCacheProvider.getInstance(), this);

		return super.onStartCommand(intent, flags,
				startId);
	}
}
