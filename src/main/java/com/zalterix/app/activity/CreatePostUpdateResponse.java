/*
 * Edit callback: on code "0" it queues CreatePostUpdateSuccessTask; any other code shows the same
 * post-failed toast as the publish path.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

    // 编辑帖子的回调函数
class CreatePostUpdateResponse extends JsonRequest {

        final CreatePostActivity activity;

        CreatePostUpdateResponse( CreatePostActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void handleResponse( JSONObjectProxy json ) {
            String code = json.optString( "code" );
            if ("0".equals( code )) {
                CreatePostActivity.runOnMainThread( new CreatePostUpdateSuccessTask( this ) );
            } else {
                activity.showToastOnUi( "发帖失败，请稍后重试～" );
            }
        }
    }
