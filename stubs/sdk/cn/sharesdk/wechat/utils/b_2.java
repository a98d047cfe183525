/*
 * Stand-in for the share SDK (ShareSDK): a message between Wechat and the app; e holds its body.
 */
package cn.sharesdk.wechat.utils;

public class b_2 {

	public Object e;
}
