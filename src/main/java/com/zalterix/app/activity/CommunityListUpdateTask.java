/*
 * Runnable that rebinds the post list after a full load. With posts, it enables the footer, sets
 * the data and shows the list. With none, it hides the list and shows the empty layout, and the
 * adapter keeps its old data.
 */
package com.zalterix.app.activity;

import android.view.View;

class CommunityListUpdateTask implements Runnable {
    
    final CommunityListCallback owner;
    
    CommunityListUpdateTask(CommunityListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() { // Update list ui
        if (owner.activity.posts.size() > 0) {
            owner.activity.adapter.setShowFooter(true);
            owner.activity.adapter.setData(owner.activity.posts);
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.postList.setVisibility(View.VISIBLE);
            owner.activity.emptyLayout.setVisibility(View.GONE);
        }  else {
            owner.activity.postList.setVisibility(View.GONE);
            owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
