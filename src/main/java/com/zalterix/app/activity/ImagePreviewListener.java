/*
 * Opens a full-screen image gallery over MarketDetailActivity when a post image is tapped. It
 * inflates a ViewPager layout, fills it from the image list through PhotoPagerAdaper starting at
 * the given position, and shows it in a PopupWindow on an opaque black background. The layout,
 * pager and popup are stored on the activity, where ImagePreviewTouchListener later finds
 * imagePopup to close it on a tap.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.app.R;
import com.zalterix.app.adapter.PhotoPagerAdaper;

import java.util.List;

class ImagePreviewListener implements View.OnClickListener {
	private final List images;
	/**
	 * Index in images of the tapped picture, used as the pager's first page.
	 */
	private final int position;
	final MarketDetailActivity activity;

	ImagePreviewListener(MarketDetailActivity activity, List images, int position) {
		this.activity = activity;
		this.images = images;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The tapped view's tag must hold a non-empty image string, or no popup is built.
		String image = (String) view.getTag();
		activity.isPreviewShowing = true;
		if (!TextUtils.isEmpty(image)) {
			activity.imagePagerLayout = (ViewGroup) LayoutInflater.from(activity.context).inflate(R.layout.image_view_pager_layout, null);
			activity.imagePager = (ViewPager) activity.imagePagerLayout.findViewById(R.id.imageviewpager);
			PhotoPagerAdaper photoAdapter = new PhotoPagerAdaper(activity.context, images);
			activity.imagePager.setAdapter(photoAdapter);
			activity.imagePager.setClickable(false);
			activity.imagePager.setCurrentItem(position);
			// The touch listener reads and writes the activity's downX, downY and isTap while the
			// preview is open.
			activity.imagePager.setOnTouchListener(new ImagePreviewTouchListener(this));
			// The opaque black popup covers the screen.
			activity.imagePopup = new PopupWindow(activity.imagePagerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			activity.imagePopup.setOutsideTouchable(false);
			activity.imagePopup.setBackgroundDrawable(new ColorDrawable(0xff000000));
			activity.imagePopup.showAtLocation(activity.imagePagerLayout, Gravity.CENTER, 0, 0);
			activity.imagePopup.setFocusable(true);
		}
	}
}
