package com.android.app.lib.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared values of the library: the order info kept while an order is made.
 */
public class Constants {

	public static final Map<String, Object> orderInfo = new HashMap<String, Object>();

	public static void clearOrderInfo() {
		synchronized (orderInfo) {
			orderInfo.clear();
		}
	}
}
