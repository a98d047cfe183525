package com.zalterix.app.bean;

import com.zalterix.app.utils.PrefUtil;

/**
 * Which items the user put on the home page: their keys, each followed by a comma, kept in the
 * "home_item_index" preference.
 */
public final class HomeItemStore {

	private static final String KEY = "home_item_index";

	private HomeItemStore() {
	}

	public static void setHomeItem(String key, boolean onHome) {
		String keys = PrefUtil.getPreference(KEY);
		String entry = key + ",";
		boolean present = ("," + keys).contains("," + entry);
		if (onHome && !present) {
			PrefUtil.putPreference(KEY, keys + entry);
		} else if (!onHome && present) {
			PrefUtil.putPreference(KEY, ("," + keys).replace("," + entry, ",").substring(1));
		}
	}
}
