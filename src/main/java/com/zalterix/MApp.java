package com.zalterix;

import android.app.Activity;
import android.content.Context;

import com.android.app.lib.AppHandler;
import com.android.app.lib.MLibApp;
import com.android.app.lib.login.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalterix.app.activity.MainActivity;

import java.util.List;

/**
 * The app's Application: the library's application, plus the main frame and the image loader.
 */
public class MApp extends MLibApp {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static MApp getInstance() {
		return (MApp) MLibApp.getInstance();
	}

	public static AppHandler getMainHandler() {
		return getHandler();
	}

	public static Context getContext() {
		return getInstance();
	}

	public static Context getAppContext() {
		return getInstance();
	}

	/** The main screen (holding the four tabs) last added and not finishing, or null. */
	public MainActivity getMainFrameActivity() {
		List<Activity> activities = getActivities();
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity instanceof MainActivity && !activity.isFinishing()) {
				return (MainActivity) activity;
			}
		}
		return null;
	}

	/** True when no user is signed in (the saved login is gone). */
	public boolean isLoginExpired() {
		return !NetworkUtils.isLoggedIn();
	}
}
