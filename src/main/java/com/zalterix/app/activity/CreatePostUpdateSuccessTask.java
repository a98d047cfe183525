/*
 * After an edit, returns the edited post to the caller as a RESULT_OK intent carrying id,
 * imageItems, title and content. It then broadcasts the community refresh action and closes the
 * activity.
 */
package com.zalterix.app.activity;

import android.content.Intent;

import java.util.ArrayList;

    class CreatePostUpdateSuccessTask implements Runnable {

        final CreatePostUpdateResponse response;

        CreatePostUpdateSuccessTask( CreatePostUpdateResponse response ) {
            this.response = response;
        }

        @Override
        public void run() {
            response.activity.showToastOnUi( "提交成功" );
            Intent data = new Intent();
            // postItem must be non-null here; the submit listener only takes the edit path when it
            // is set.
            data.putExtra( "id", response.activity.postItem.id );
            // imageUrls must be an ArrayList at runtime for this cast to succeed.
            data.putStringArrayListExtra( "imageItems", ( ArrayList<String> ) response.activity.postItem.imageUrls );
            data.putExtra( "title", response.activity.postItem.title );
            data.putExtra( "content", response.activity.postItem.content );
            // The result is set before finish so the caller receives it when the activity closes.
            response.activity.setResult( CreatePostActivity.RESULT_OK, data );

            // 发广播通知社区页面刷新
            Intent intent = new Intent( "CommunityActivity_UpdateUI" );
            intent.putExtra( "data", "UpdateUI" );
            response.activity.sendBroadcast( intent );
            response.activity.finish();
        }
    }
