package com.android.app.lib.network;

/**
 * Gives the app's one download queue.
 */
public class OrderCacheProvider {

	private static final OrderCache instance = new OrderCache();

	public static OrderCache getInstance() {
		return instance;
	}
}
