/*
 * Stand-in for the share SDK (ShareSDK): a share platform (Wechat, QQ, ...). No service is
 * reached: a share is kept as the platform's last one and reported done to the listener.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class c_2 {

	/** The action code of a share. */
	public static final int ACTION_SHARE = 9;

	private final String name;
	private e listener;
	private d lastShare;

	c_2(String name) {
		this.name = name;
	}

	/** Sets the listener of this platform's actions. */
	public void a(e listener) {
		this.listener = listener;
	}

	/** Shares the parameters. */
	public void a(d params) {
		lastShare = params;
		if (listener != null) {
			HashMap<String, Object> result = new HashMap<String, Object>();
			result.put("platform", name);
			result.put("title", params == null ? null : params.d());
			listener.a(this, ACTION_SHARE, result);
		}
	}
}
