/*
 * Stand-in for the share SDK (ShareSDK): the listener of a platform's actions (a share).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface e {

	/** The action is done. */
	void a(c_2 platform, int action, HashMap<String, Object> result);

	/** The action failed. */
	void a(c_2 platform, int action, Throwable error);

	/** The action was cancelled. */
	void a(c_2 platform, int action);
}
