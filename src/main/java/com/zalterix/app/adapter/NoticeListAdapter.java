/*
 * Binds notices to rows that show a title, a date and an icon loaded by URL through ImageLoader,
 * with a NoticeViewHolder kept as each row's tag. getView sends empty data to the base adapter's
 * plain row and the rest to createItemView.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.model.NewsItem2;

/**
 * Shows notices as title, time and an optional icon. While isDataEmpty() is true, it shows the plain
 * row from the base adapter instead.
 */
public class NoticeListAdapter extends BaseListAdapter {
	public NoticeListAdapter(Context context, int resource) {
		super(context, resource);

	}

	public NoticeListAdapter(Context context) {
		// The one-argument constructor gives the base adapter the same notification layout that
		// createItemView inflates itself.
		this(context, R.layout.yxt_notification_list_item);
	}

	public View getPlainView(int position, View convertView, ViewGroup parent) {

		return super.getView(position, convertView, parent);
	}

	public View createItemView(int position, View convertView, ViewGroup parent) {

		NoticeViewHolder holder = null;

		if (convertView == null || convertView.getTag() == null) {
			holder = new NoticeViewHolder(this);
			// Item rows are inflated here from the notification layout with no parent, instead of
			// coming from the base adapter's getView.
			convertView = LinearLayout.inflate(context,
					R.layout.yxt_notification_list_item, null);

			holder.noticeInfoView = (TextView) convertView
					.findViewById(R.id.notice_info);

			holder.noticeTimeView = (TextView) convertView
					.findViewById(R.id.notice_time);
			holder.rightIconView = (ImageView) convertView
					.findViewById(R.id.right_icon);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();

		}

		NewsItem2 newsItem = (NewsItem2) getItem(position);

		holder.noticeInfoView.setText(newsItem.title);
		holder.noticeTimeView.setText(newsItem.dateTime);
		// The icon view may be recycled from a row that had an icon, so it must be cleared for an
		// empty URL, or that earlier load could still fill it.
		String imgUrl = newsItem.imgUrl;
		// With an empty URL, any pending load is cancelled and the icon view is cleared.
		if (!TextUtils.isEmpty(imgUrl)) {
			ImageLoader.getInstance().displayImage(imgUrl,holder.rightIconView);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.rightIconView);
			holder.rightIconView.setImageDrawable(null);
		}


		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (isDataEmpty()) {
			return getPlainView(position, convertView, parent);
		}

		return createItemView(position, convertView, parent);
	}

}
