/*
 * Shows comments in a list, each row binding one Comment with its author, date, floor number and,
 * when present, a quoted parent comment. Tapping a row's answer area starts a ReplyClickListener,
 * whose ReplyFocusRunnable prepares replyInput and writes the chosen comment into replyTargetId
 * and replyTargetFloor; callers read the target back through the getters. setReplyInput must be
 * called before any reply tap, because the runnable uses replyInput directly.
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

public class DiscussAdapter extends BaseListAdapter {

	/**
	 * Written by ReplyFocusRunnable from the tapped comment's commentId; stays 0 until a reply is
	 * started.
	 */
	int replyTargetId;
	/**
	 * Written by ReplyFocusRunnable with the tapped comment's userId.
	 */
	int replyTargetFloor;
	TextView replyInput;

	public DiscussAdapter(Context context, int layoutId) {
		super(context, layoutId);
		this.context = context;
	}

	public int getReplyTargetId() {
		return replyTargetId;
	}

	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		Log.d(logTag, "empty");
		return super.getView(position, convertView, parent);
	}

	public void setReplyTargetId(int replyTargetId) {
		this.replyTargetId = replyTargetId;
	}

	public void setReplyInput(TextView replyInput) {
		this.replyInput = replyInput;
	}

	public int getReplyTargetFloor() {
		return replyTargetFloor;
	}

	
	public View getDiscussView(int position, View convertView, ViewGroup parent) {
		DiscussViewHolder holder = null;

		// A placeholder view inflated by the base class carries no tag, so it is replaced by a
		// freshly inflated row instead of being cast to a holder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new DiscussViewHolder(this);
			convertView = super.getView(position, convertView, parent);

			holder.userIcon = (ImageView) convertView.findViewById(R.id.user_icon);
			holder.vipIv = (ImageView) convertView.findViewById(R.id.vip_iv);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.discussDate = (TextView) convertView.findViewById(R.id.disscuss_date);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.discussNum = (TextView) convertView.findViewById(R.id.discuss_num);
			holder.answer = (LinearLayout) convertView.findViewById(R.id.answer);
			holder.recommend = (LinearLayout) convertView.findViewById(R.id.recommend);
			holder.recommendFloor = (TextView) convertView.findViewById(R.id.recommend_floor);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.recommendContent = (TextView) convertView.findViewById(R.id.recommend_content);
			convertView.setTag(holder);

		} else {
			holder = (DiscussViewHolder) convertView.getTag();
		}

		Comment item = (Comment) getItem(position);
		// Both visibility states are set because a recycled row may still show the badge of an
		// earlier comment.
		if (item.memberFlag == 1) {
			holder.vipIv.setVisibility(View.VISIBLE);
		}else {
			holder.vipIv.setVisibility(View.GONE);
		}
		// A null or empty nickname shows a fixed placeholder name.
		holder.name.setText(TextUtils.isEmpty(item.authorNickname) ? "未设置昵称" : item.authorNickname);
		holder.discussDate.setText(item.dateTimeNew);
		holder.content.setText(item.content);
		holder.discussNum.setText(item.floor + "楼");
		
		
		// The quoted block is hidden when there is no parent comment; a parent with an empty
		// nickname shows a fixed anonymous label.
		if (item.parentComment != null) {
			holder.recommend.setVisibility(View.VISIBLE);
			holder.recommendFloor.setText("回复" + item.parentComment.floor + "楼@");
			if (!item.parentComment.authorNickname.equals("")) {
				holder.username.setText("" + item.parentComment.authorNickname);
			} else {
				holder.username.setText("匿名");
			}
			holder.recommendContent.setText(item.parentComment.content);
		} else {
			holder.recommend.setVisibility(View.GONE);
		}

		// A new listener is set on each bind so the tap always refers to the comment now in this
		// row.
		holder.answer.setOnClickListener(new ReplyClickListener(this, item));
		ImageLoader loader = ImageLoader.getInstance();
		// No display options are passed. DiscussImageLoadingListener receives the avatar load callbacks.
		loader.displayImage(item.authorIcon, holder.userIcon,null,new DiscussImageLoadingListener(this));
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// The empty branch delegates to the base placeholder; getDiscussView is reached only with
		// data, because it casts getItem's result to Comment.
		if (isDataEmpty()) {
			Log.d(logTag, "isEmptyData()");
			v = getEmptyView(position, convertView, parent);

		} else {
			Log.d(logTag, "getmList() =! null");
			v = getDiscussView(position, convertView, parent);
		}
		return v;
	}
}
