/*
 * Stand-in for the share SDK (ShareSDK): a message body carrying a text (a).
 */
package cn.sharesdk.wechat.utils;

public class a_2 {

	public String a;
}
