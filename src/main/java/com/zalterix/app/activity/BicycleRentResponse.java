/*
 * Parses a rent-address reply. When code is "0" and errorCode is empty, each element of
 * rentAddress becomes an AddressInfo appended to the activity's dormRooms, and then a
 * BannerUpdateRunnable is queued through runOnMainThread. A non-empty errorCode shows errorMsg as
 * a toast instead, and any other code queues BicycleRentLocationErrorTask.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.AddressInfo;

import org.json.JSONArray;
import org.json.JSONObject;

// 获取位置信息的Callback
class BicycleRentResponse extends JsonRequest {

    final BicycleRentActivity activity;

    BicycleRentResponse( BicycleRentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        String code = json.optString( "code" );
        if ("0".equals( code )) {
            String errorCode = json.optString( "errorCode" );
            String errorMsg = json.optString( "errorMsg" );
            if (!TextUtils.isEmpty( errorCode )) {// 异常
                activity.showToastOnUi( errorMsg );
            } else {// 正常数据
                JSONArray array = json.optJSONArray( "rentAddress" );
                // A null or empty array skips the loop, but the runnable below is still queued.
                if (null != array && array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject addressJson = array.optJSONObject( i );
                        AddressInfo info = new AddressInfo( addressJson );
                        // Entries are appended, and dormRooms is not cleared here, so a second
                        // reply adds to the addresses already held.
                        activity.dormRooms.add( info );
                    }
                }
                BicycleRentActivity.runOnMainThread( new BannerUpdateRunnable( this ) );
            }
        } else {
            BicycleRentActivity.runOnMainThread( new BicycleRentLocationErrorTask( this ) );
        }
    }
}
