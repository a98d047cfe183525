/*
 * Tapping the comment box while its hint is the default prompt resets the reply target to 0, so
 * the next submit posts a plain comment.
 */
package com.zalterix.app.activity;

import android.view.View;

class CommentHintClickListener2 implements View.OnClickListener {

	final MarketDetailActivity activity;

	CommentHintClickListener2(MarketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 点击评论框讲id清0
		if (activity.commentInput.getHint().equals("请输入评论内容")) {
			activity.commentAdapter.setReplyTargetId(0);
		}

	}

}
