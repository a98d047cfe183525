/*
 * Opens a full-screen black popup with a ViewPager over a post's picture URLs, starting at the
 * tapped picture. The popup, the pager and the preview flag are stored on PostListAdapter, so that
 * PostImageTouchListener and dismissPopupOnBack can close it.
 */
package com.zalterix.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.app.R;

import java.util.List;

class PostImageClickListener implements View.OnClickListener {
	final PostListAdapter adapter;
	private final List images;
	private final int position;

	PostImageClickListener(PostListAdapter adapter, List images, int position) {
		this.adapter = adapter;
		this.images = images;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// The tag is the picture URL set in createItemView, and with an empty tag no popup is
		// opened.
		final String tag = (String) v.getTag();
		adapter.imagePreviewing = true;
		if (!TextUtils.isEmpty(tag)) {
			adapter.popupContainer = (ViewGroup) LayoutInflater.from(adapter.context).inflate(
					R.layout.image_view_pager_layout, null);
			adapter.viewPager = (ViewPager) adapter.popupContainer
					.findViewById(R.id.imageviewpager);
			// This local variable named adapter hides the field, so the lines below reach the list
			// adapter through this.adapter.
			PhotoPagerAdaper adapter = new PhotoPagerAdaper(this.adapter.context, images);
			this.adapter.viewPager.setAdapter(adapter);
			this.adapter.viewPager.setClickable(false);
			// All of a row's picture listeners share one images list, which holds every shown URL
			// by the time of a click. With three pictures, tapping the second opens the pager at
			// item 1.
			this.adapter.viewPager.setCurrentItem(position);
			this.adapter.viewPager.setOnTouchListener(new PostImageTouchListener(this));
			this.adapter.popupWindow = new PopupWindow(this.adapter.popupContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.adapter.popupWindow.setOutsideTouchable(false);
			this.adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(
					Color.BLACK));
			this.adapter.popupWindow.showAtLocation(this.adapter.popupContainer, Gravity.CENTER, 0, 0);
			this.adapter.popupWindow.setFocusable(true);
		}

	}
}
