/*
 * Holds the views of one post row, kept as its tag by PostListAdapter.createItemView. picViews is
 * filled there with the three picture views in order, and the bind code reaches them by index 0 to
 * 2.
 */
package com.zalterix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class PostViewHolder {
	ImageView iconView;
	TextView nameView;
	ImageView vipImage;
	TextView dateView;
	TextView contentView;
	TextView titleView;
	ArrayList<ImageView> picViews;
	View picLayout;
	TextView discussNumView;
	View deleteLayout;
	View editLayout;
	final PostListAdapter adapter;

	public PostViewHolder(final PostListAdapter adapter, final ArrayList<ImageView> picViews) {
		this.adapter = adapter;
		this.picViews = picViews;
	}
}
