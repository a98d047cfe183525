/*
 * Caches the icon and eight text views of one repair row, with label and value views held apart so
 * each can be recolored for its state.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RepairStateViewHolder {
	final RepairStateAdapter adapter;
	ImageView icon;
	TextView repairTime;
	TextView content;
	TextView phoneNum;
	TextView repairName;
	TextView contentText;
	TextView phoneNumText;
	TextView repairNameText;
	TextView stateText;

	RepairStateViewHolder(RepairStateAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
