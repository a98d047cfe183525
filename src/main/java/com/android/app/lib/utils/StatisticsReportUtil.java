package com.android.app.lib.utils;

import com.android.app.lib.MLibApp;

/**
 * Facts about the installed app.
 */
public class StatisticsReportUtil {

	/** The app's version name, "" when unknown. */
	public static String getSoftwareVersionName() {
		try {
			MLibApp app = MLibApp.getInstance();
			String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}
}
