/*
 * Binds the comments of one post to recycled rows, each with author, date, floor number and, for
 * replies, a quoted block from the parent comment. Rows keep their views in a DiscussHolder tagged
 * on the row. Tapping a row's answer area goes through ReplyClickListener2 and ReplyHintTask,
 * which fill the shared input view and set replyId and replyType. setInputView must therefore be
 * called before any reply tap, and the screen reads the reply target back with getReplyId and
 * getReplyType.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.model.Comment;

public class CommunityDetailDiscussAdapter extends BaseListAdapter {
	public CommunityDetailDiscussAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
	}

	/**
	 * Reply box given by setInputView and written by ReplyHintTask.
	 */
	TextView inputView;
	/**
	 * Reply target from the last tapped comment: replyId is its comment id and replyType its user
	 * id.
	 */
	int replyId, replyType;

	public int getReplyId() {
		return replyId;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View createEmptyView(int position, View convertView, ViewGroup parent) {
		Log.d(logTag, "empty");
		return super.getView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			Log.d(logTag, "isEmptyData()");
			return createEmptyView(position, convertView, parent);
		} else {
			Log.d(logTag, "getmList() =! null");
			return createItemView(position, convertView, parent);
		}
	}

	public void setReplyId(int id) {
		replyId = id;
	}

	public void setInputView(TextView inputView) {
		this.inputView = inputView;
	}

	public int getReplyType() {
		return replyType;
	}

	public View createItemView(int position, View convertView, ViewGroup parent) {
		DiscussHolder holder;
		// A missing view or one with no tag gets a new row from the base adapter and a fresh
		// holder; otherwise the stored holder is reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = super.getView(position, convertView, parent);
			holder = new DiscussHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.user_icon);
			holder.vipView = (ImageView) convertView.findViewById(R.id.vip_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.dateView = (TextView) convertView.findViewById(R.id.disscuss_date);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.discussNumView = (TextView) convertView.findViewById(R.id.discuss_num);
			holder.answerLayout = (LinearLayout) convertView.findViewById(R.id.answer);

			holder.recommendLayout = (LinearLayout) convertView.findViewById(R.id.recommend);
			holder.recommendFloorView = (TextView) convertView.findViewById(R.id.recommend_floor);
			holder.usernameView = (TextView) convertView.findViewById(R.id.username);
			holder.recommendContentView = (TextView) convertView.findViewById(R.id.recommend_content);
			convertView.setTag(holder);
		} else {
			holder = (DiscussHolder) convertView.getTag();
		}

		Comment item = (Comment) getItem(position);

		if (item.memberFlag == 1) {
			holder.vipView.setVisibility(View.VISIBLE);
		} else {
			holder.vipView.setVisibility(View.GONE);
		}
		// TextUtils.isEmpty covers both null and empty, so either falls back to a fixed label.
		holder.nameView.setText(TextUtils.isEmpty(item.authorNickname) ? "未设置昵称" : item.authorNickname);
		holder.dateView.setText(item.dateTimeNew);
		holder.contentView.setText(item.content);
		// The floor number is followed by a fixed suffix, so floor 3 shows "3" plus that suffix.
		holder.discussNumView.setText(item.floor + "楼");

		// A comment with a parent shows the quote block; others hide it so a recycled row does not
		// keep an old quote.
		if (item.parentComment != null) {
			holder.recommendLayout.setVisibility(View.VISIBLE);
			holder.recommendFloorView.setText("回复" + item.parentComment.floor + "楼@");
			// The parent's nickname must not be null here, since equals is called on it; an empty
			// one shows a fixed anonymous label.
			if (!item.parentComment.authorNickname.equals("")) {
				holder.usernameView.setText("" + item.parentComment.authorNickname);
			} else {
				holder.usernameView.setText("匿名");
			}

			holder.recommendContentView.setText(item.parentComment.content);
		} else {
			holder.recommendLayout.setVisibility(View.GONE);
		}
		// A new listener on each bind holds this row's comment, so a recycled view replies to the
		// comment it shows now.
		holder.answerLayout.setOnClickListener(new ReplyClickListener2(this, item));
		ImageLoader.getInstance().displayImage(item.authorIcon, holder.iconView, null, new DiscussImageLoadingListener(this));
		return convertView;
	}
}
