/*
 * Holds the page list and image loader that BannerPagerAdapter reads directly.
 */
package com.zalterix.app.view;

import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BannerView extends FrameLayout
{
	List items;

	ImageLoader imageLoader;

	protected BannerView()
	{
		super(null);
	}
}
