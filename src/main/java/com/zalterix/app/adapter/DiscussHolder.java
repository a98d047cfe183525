package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one comment row of CommunityDetailDiscussAdapter, kept in the row's tag.
 */
class DiscussHolder {
	final CommunityDetailDiscussAdapter adapter;
	ImageView iconView;
	ImageView vipView;
	TextView nameView;
	TextView dateView;
	TextView contentView;
	TextView discussNumView;
	LinearLayout answerLayout;
	LinearLayout recommendLayout;
	TextView recommendFloorView;
	TextView usernameView;
	TextView recommendContentView;

	DiscussHolder(CommunityDetailDiscussAdapter adapter) {
		this.adapter = adapter;
	}
}
