/*
 * Opens a menu item from the campus square. Users who are not logged in are sent to login.
 * Otherwise an intent is built from the item's intentAction and started, and items titled 侃吧 or
 * 就业兼职 add an mType extra of "1" or "2".
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.model.HomeMenuItem;

    // 校园广场点击事件
class DiscoveryItemClickListener implements AdapterView.OnItemClickListener {

        final DiscoveryActivity2 activity;

        DiscoveryItemClickListener( DiscoveryActivity2 activity ) {
            this.activity = activity;
        }

        @Override
        public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
            // The item is read before the login check, though only the logged-in branch uses it.
            HomeMenuItem item = ( HomeMenuItem ) activity.adapter.getData().get( position );

            if(!NetworkUtils.isLoggedIn()){
                activity.goToLogin();
            } else {
                Intent intent = null;
                // A null item leaves intent null, so nothing is started.
                if (item != null) {
                    intent = new Intent( item.intentAction );
                    // Matching uses the exact title text; any other title starts the intent with
                    // no mType extra.
                    if(item.title.equals("侃吧")){
                        intent.putExtra("mType", "1");
                    } else if(item.title.equals("就业兼职")){
                        intent.putExtra("mType", "2");
                    } else if(item.title.equals("校园地图")){
                    }

                }
                if (intent != null) {
                    activity.startActivity( intent );
                }
            }
        }
    }
