/*
 * Holds the title, time and icon views of one notice row, kept as the row's tag by
 * NoticeListAdapter.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
	TextView noticeInfoView;
	TextView noticeTimeView;
	ImageView rightIconView;
	final NoticeListAdapter adapter;

	NoticeViewHolder(NoticeListAdapter adapter) {
		this.adapter = adapter;
	}
}
