package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one comment row of DiscussAdapter, kept in the row's tag.
 */
class DiscussViewHolder {
	final DiscussAdapter adapter;
	ImageView userIcon;
	ImageView vipIv;
	TextView name;
	TextView discussDate;
	TextView content;
	TextView discussNum;
	LinearLayout answer;
	LinearLayout recommend;
	TextView recommendFloor;
	TextView username;
	TextView recommendContent;

	DiscussViewHolder(DiscussAdapter adapter) {
		this.adapter = adapter;
	}
}
