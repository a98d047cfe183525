/*
 * Pager adapter that shows one ImageView per photo URL string, loaded with Universal Image Loader
 * over a default avatar placeholder.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdaper extends PagerAdapter {

	public Context context;
	private List photos = new ArrayList();

	/**
	 * Replaces the default empty list with the caller's list, which must not be null. getCount
	 * reads its size each time, so changes appear after the pager is notified.
	 */
	public PhotoPagerAdaper(Context context, List photos) {
		this.context = context;
		this.photos = photos;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public int getCount() {
		return this.photos.size();
	}

	/**
	 * Each page is a new ImageView. An OutOfMemoryError while starting the load is caught, so the
	 * page still shows the placeholder. The view itself is the page key: isViewFromObject compares
	 * it by identity and destroyItem removes it.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		final ImageView iv = new ImageView(this.context);
		iv.setImageResource(R.drawable.yxt_y_square_img_avartar_default);
		try {
			ImageLoader.getInstance().displayImage((String) this.photos.get(position), iv);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		((ViewPager) container).addView(iv, 0);
		return iv;
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
