/*
 * Stand-in for the push service SDK (JPush): no push server is reached. The result callback of
 * setting the device's alias and tags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/** @param code 0 when set */
	void gotResult(int code, String alias, Set<String> tags);
}
