/*
 * Stand-in for the share SDK (ShareSDK): the parameters of a share. Setters and getters as the
 * app uses them: a(int) share type; a(String)/b() text; b(String)/c() text of a second kind;
 * c(String)/d() title; d(String)/e() title url; e(String) comment; f(String) url; g(String) site;
 * h(String) site url.
 */
package cn.sharesdk.framework;

public class d {

	private int shareType;
	private String text;
	private String text2;
	private String title;
	private String titleUrl;
	private String comment;
	String url;
	private String site;
	private String siteUrl;

	public void a(int shareType) {
		this.shareType = shareType;
	}

	public void a(String text) {
		this.text = text;
	}

	public String b() {
		return text;
	}

	public void b(String text2) {
		this.text2 = text2;
	}

	public String c() {
		return text2;
	}

	public void c(String title) {
		this.title = title;
	}

	public String d() {
		return title;
	}

	public void d(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String e() {
		return titleUrl;
	}

	public void e(String comment) {
		this.comment = comment;
	}

	public void f(String url) {
		this.url = url;
	}

	public void g(String site) {
		this.site = site;
	}

	public void h(String siteUrl) {
		this.siteUrl = siteUrl;
	}
}
