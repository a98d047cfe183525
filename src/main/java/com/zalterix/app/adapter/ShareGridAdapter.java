/*
 * Fills a grid of four share targets, each an icon and a label. iconIds and labels are parallel
 * arrays indexed by position, and getCount comes from labels, so both must keep the same length.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;

public class ShareGridAdapter extends BaseAdapter {
	private int iconIds[];
	private LayoutInflater inflater;
	private static String labels[] = { "微信", "朋友圈", "QQ", "QQ空间" };

	public ShareGridAdapter(Context context) {
		iconIds = (new int[] { R.drawable.yxt_share_wechat_selector,
				R.drawable.yxt_share_pengyouquan_selector,
				R.drawable.yxt_share_qq_selector,
				R.drawable.yxt_share_qzone_selector });
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return labels.length;
	}

	/**
	 * No data object backs a cell; callers get null for every position.
	 */
	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view is reused as is, and with no holder both children are looked up on every
		// call.
		if (view == null)
			view = inflater.inflate(R.layout.yxt_share_item, null);
		ImageView iconView = (ImageView) view.findViewById(R.id.imageView1);
		TextView labelView = (TextView) view.findViewById(R.id.textView1);
		iconView.setImageResource(iconIds[position]);
		labelView.setText(labels[position]);
		return view;
	}
}
