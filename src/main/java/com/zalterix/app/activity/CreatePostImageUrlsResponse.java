/*
 * Image-upload callback for a new post: code "0" passes urlItems to submitAddPost, and any other
 * code shows a toast saying the upload failed.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;

    // 发帖获取图片的回调函数
class CreatePostImageUrlsResponse extends JsonRequest {

        final CreatePostActivity activity;

        CreatePostImageUrlsResponse( CreatePostActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void handleResponse( JSONObjectProxy json ) {
            activity.logDebug( json.toString() );
            String code = json.optString( "code" );
            if ("0".equals( code )) {
                // Only this branch goes on to the post; on failure nothing is submitted.
                JSONArray array = json.optJSONArray( "urlItems" );
                activity.submitAddPost( array );
            } else {
                activity.showToastOnUi( "图片上传失败，请稍后重试～" );
            }
        }
    }
