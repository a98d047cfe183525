package com.zalterix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

/**
 * Caches the views of one market row. The caller supplies picViews, and the owning adapter fills
 * it and the view fields.
 */
class MarketViewHolder {
	ImageView iconView;
	TextView nameView;
	ImageView vipImage;
	TextView dateView;
	EmojiconTextView contentView;
	EmojiconTextView titleView;
	View picLayout;
	ArrayList<ImageView> picViews;
	ImageView praiseImage;
	TextView praiseNumView;
	TextView discussNumView;
	LinearLayout praiseLayout;
	View discussLayout;
	final MarketAdapter owner;


	public MarketViewHolder(final MarketAdapter owner,
			final ArrayList<ImageView> picViews) {
		this.owner = owner;
		this.picViews = picViews;
	}
}
