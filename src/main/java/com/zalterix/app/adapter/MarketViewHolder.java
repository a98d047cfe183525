/*
 * Holds the views of one market row for MarketAdapter. PraiseAnimRunnable and PraiseHandler reach
 * praiseImage through it to swap the like icon and run its animations.
 */
package com.zalterix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

class MarketViewHolder {
	ImageView userIcon;
	TextView nameText;
	ImageView vipIcon;
	TextView dateText;
	EmojiconTextView contentText;
	EmojiconTextView titleText;
	View picContent;
	ArrayList<ImageView> marketImages;
	ImageView praiseImage;
	TextView praiseNum;
	TextView discussNum;
	LinearLayout praiseLayout;
	View discussLayout;
	final MarketAdapter owner;


	public MarketViewHolder(final MarketAdapter owner,
			final ArrayList<ImageView> picViews) {
		this.owner = owner;
		// The picture views list is stored as the caller passed it, as a shared reference and not
		// a copy.
		this.marketImages = picViews;
	}
}
