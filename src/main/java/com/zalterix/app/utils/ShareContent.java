package com.zalterix.app.utils;

/**
 * What a share hands to the share popup: title, text, link and the path of an image.
 */
public class ShareContent {

	private String title = "";
	private String text = "";
	private String url = "";
	private String imagePath = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
