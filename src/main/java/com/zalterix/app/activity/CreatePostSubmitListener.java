package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

    // 发帖点击事件
class CreatePostSubmitListener implements View.OnClickListener {

        final CreatePostActivity activity;

        CreatePostSubmitListener( CreatePostActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void onClick( View v ) {
            // Rapid repeated taps are ignored, so one tap submits at most once.
            if (AppHelper.isClickTooFast()) {
                return;
            }

            if (activity.checkInput()) {
                // A non-null postItem takes the submitEdit path. Only a null postItem
                // submits a new post.
                if (activity.postItem != null) {
                    activity.submitEdit();
                } else {
                    activity.submitAdd();// 添加
                }
            } else {
                activity.showToastOnUi( "内容不能为空" );
            }
        }
    }
