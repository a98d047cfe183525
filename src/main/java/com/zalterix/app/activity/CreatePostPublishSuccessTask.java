/*
 * After a new post succeeds, this shows a success toast, broadcasts the CommunityActivity_UpdateUI
 * action with data "UpdateUI", and closes the activity.
 */
package com.zalterix.app.activity;

import android.content.Intent;

    // 发布帖子成功后，发广播刷新帖子列表
class CreatePostPublishSuccessTask implements Runnable {

        final CreatePostPublishResponse response;

        CreatePostPublishSuccessTask( CreatePostPublishResponse response ) {
            this.response = response;
        }

        @Override
        public void run() {
            response.activity.showToastOnUi( "提交成功" );
            Intent intent = new Intent( "CommunityActivity_UpdateUI" );
            intent.putExtra( "data", "UpdateUI" );
            response.activity.sendBroadcast( intent );
            response.activity.finish();
        }
    }
