/*
 * Stand-in for the share SDK (ShareSDK, whose classes carry short names): no share service is
 * reached. h starts the SDK and gives the platform of a name.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class h {

	private static final Map<String, c_2> platforms = new HashMap<String, c_2>();
	private static boolean started;

	/** Starts the SDK. */
	public static void a(Context context) {
		started = true;
	}

	/** The platform of the name (one object per name), or null before the SDK is started. */
	public static synchronized c_2 a(Context context, String name) {
		if (!started) {
			return null;
		}
		c_2 platform = platforms.get(name);
		if (platform == null) {
			platform = new c_2(name);
			platforms.put(name, platform);
		}
		return platform;
	}
}
