package com.zalterix.app.utils;

import com.android.app.lib.utils.DiscussImage;

import java.util.ArrayList;

/**
 * The photos picked for a post, a comment or a report, in the order they were added.
 */
public class DiscussImageList {

	private final ArrayList<DiscussImage> images = new ArrayList<DiscussImage>();

	public void addImage(DiscussImage image) {
		images.add(image);
	}

	/** The live list: removing from it removes the photo. */
	public ArrayList<DiscussImage> getImages() {
		return images;
	}
}
