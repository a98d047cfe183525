package com.android.app.lib;

import android.app.Activity;
import android.app.Application;

import com.android.app.lib.http.HttpGroupaAsynPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's application: the main-thread handler, the activities the app registers, the
 * current activity and the HTTP pool.
 */
public class MLibApp extends Application {

	private static MLibApp instance;
	private static AppHandler handler;

	private final List<Activity> activities = new ArrayList<Activity>();
	private Activity thisActivity;
	private HttpGroupaAsynPool httpPool;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		handler = new AppHandler();
	}

	public static MLibApp getInstance() {
		return instance;
	}

	/** The handler of the main thread (created on first use when no application ran onCreate). */
	public static synchronized AppHandler getHandler() {
		if (handler == null) {
			handler = new AppHandler();
		}
		return handler;
	}

	public void post(Runnable r) {
		getHandler().post(r);
	}

	public void post(Runnable r, long delayMillis) {
		getHandler().postDelayed(r, delayMillis);
	}

	public void addActivity(Activity activity) {
		synchronized (activities) {
			if (!activities.contains(activity)) {
				activities.add(activity);
			}
		}
	}

	/** The registered activities, oldest first. */
	public List<Activity> getActivities() {
		synchronized (activities) {
			return new ArrayList<Activity>(activities);
		}
	}

	public Activity getThisActivity() {
		return thisActivity;
	}

	public void setThisActivity(Activity activity) {
		thisActivity = activity;
	}

	public synchronized HttpGroupaAsynPool getHttpGroupaAsynPool() {
		if (httpPool == null) {
			httpPool = new HttpGroupaAsynPool();
		}
		return httpPool;
	}
}
