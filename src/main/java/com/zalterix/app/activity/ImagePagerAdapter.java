/*
 * Shows a list of image URLs as pager pages. The constructor creates one centre-inside ImageView
 * per URL. instantiateItem attaches the view at that position and loads the URL at the same index
 * through the shared ImageLoader. imageViews and imageUrls are matched by index, so both must keep
 * the same length and order.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

class ImagePagerAdapter extends PagerAdapter {
	final ImageActivity activity;
	Context context;
	ArrayList imageUrls;

	/**
	 * Filled once in the constructor; pages reuse these views instead of creating new ones.
	 */
	private ArrayList imageViews = new ArrayList();

	public ImagePagerAdapter(ImageActivity activity, Context context,
							 ArrayList imageUrls) {
		this.activity = activity;
		this.context = context;
		this.imageUrls = imageUrls;

		for (Iterator iterator = imageUrls.iterator(); iterator
				.hasNext();) {
			Object view = (String) iterator.next();
			view = new ImageView(context);
			((ImageView) view)
					.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			this.imageViews.add(view);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position,
							Object object) {
		// Removes the stored view at this position rather than the passed object; both refer to
		// the same view.
		container.removeView((View) this.imageViews.get(position));
	}

	@Override
	public int getCount() {
		return this.imageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// With a list of three views, a view at index 2 reports 2.
		int i = this.imageViews.indexOf(object);
		// An unknown object is dropped on notifyDataSetChanged. Known views report their current
		// index.
		if (i == -1) {
			i = POSITION_NONE;
		}
		return i;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object view = this.imageViews.get(position);
		container.addView((View) view);
		// The image is requested again every time a page is instantiated, for example when a page
		// scrolls back into range.
		ImageLoader.getInstance().displayImage((String) this.imageUrls.get(position), (ImageView) view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
