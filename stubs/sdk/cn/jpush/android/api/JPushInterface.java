/*
 * Stand-in for the push service SDK (JPush): no push server is reached and no message arrives by
 * itself. It keeps the alias and tags the app sets and answers their callback; the broadcast
 * actions and extras below are those the app's push receiver reads (a message can be delivered by
 * sending such a broadcast).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.api.REGISTRATION_ID";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.NOTIFICATION_OPENED";

	public static final String EXTRA_REGISTRATION_ID = "push.registration_id";
	public static final String EXTRA_TITLE = "push.title";
	public static final String EXTRA_MESSAGE = "push.message";
	public static final String EXTRA_NOTIFICATION_TITLE = "push.notification_title";
	public static final String EXTRA_ALERT = "push.alert";
	public static final String EXTRA_EXTRA = "push.extra";
	public static final String EXTRA_NOTIFICATION_ID = "push.notification_id";

	private static boolean debug;
	private static boolean started;
	private static String alias;
	private static Set<String> tags;

	public static void setDebugMode(boolean on) {
		debug = on;
	}

	public static void init(Context ctx) {
		started = true;
		if (debug) {
			Log.d("JPushInterface", "push stand-in started");
		}
	}

	/**
	 * Keeps the alias (null: unchanged) and tags (null: unchanged) and answers code 0; before init
	 * nothing is kept and the answer is 6001.
	 */
	public static synchronized void setAliasAndTags(Context ctx, String newAlias, Set<String> newTags,
			TagAliasCallback callback) {
		if (!started) {
			if (callback != null) {
				callback.gotResult(6001, newAlias, newTags);
			}
			return;
		}
		if (newAlias != null) {
			alias = newAlias;
		}
		if (newTags != null) {
			tags = newTags;
		}
		if (debug) {
			Log.d("JPushInterface", "alias " + alias + " tags " + tags);
		}
		if (callback != null) {
			callback.gotResult(0, alias, tags);
		}
	}
}
