package com.zalterix.app.utils;

import android.content.Context;

/**
 * Looks up resources by name.
 */
public final class ResourceHelper {

	private ResourceHelper() {
	}

	/** The id of the app resource of the given name and type ("id", "drawable", ...), 0 if none. */
	public static int getResourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
