/*
 * Publish callback: code "0" queues CreatePostPublishSuccessTask through runOnMainThread, and any
 * other code shows a toast saying posting failed.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

    // 发帖的回调函数
class CreatePostPublishResponse extends JsonRequest {

        final CreatePostActivity activity;

        CreatePostPublishResponse( CreatePostActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void handleResponse( JSONObjectProxy json ) {
            String code = json.optString( "code" );
            if ("0".equals( code )) {
                CreatePostActivity.runOnMainThread( new CreatePostPublishSuccessTask( this ) );
            } else {
                activity.showToastOnUi( "发帖失败，请稍后重试～" );
            }
        }
    }
