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
	/** The last share handed to this platform: its title, texts and link. */
	public final HashMap<String, Object> lastShare = new HashMap<String, Object>();

	c_2(String name) {
		this.name = name;
	}

	/** Sets the listener of this platform's actions. */
	public void a(e listener) {
		this.listener = listener;
	}

	/** Shares the parameters. */
	public void a(d params) {
		lastShare.clear();
		lastShare.put("platform", name);
		if (params != null) {
			lastShare.put("title", params.d());
			lastShare.put("text", params.b());
			lastShare.put("text2", params.c());
			lastShare.put("url", params.url);
		}
		if (listener != null) {
			listener.a(this, ACTION_SHARE, new HashMap<String, Object>(lastShare));
		}
	}
}
