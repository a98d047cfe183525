/*
 * Opens CommunityDetailActivity for a tapped post, passing the post's id and title and the current
 * postType as extras.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.PostItem;

// Item Click listener for post list
class CommunityItemClickListener implements AdapterView.OnItemClickListener {
    
    final CommunityActivity activity;
    
    CommunityItemClickListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one against posts. Position 0 is ignored, and position 3 opens
        // posts.get(2). An empty posts list ignores every tap.
        if (position > 0 && !activity.posts.isEmpty()) {
            PostItem post = (PostItem) activity.posts.get(position - 1);
            Intent intent = new Intent(activity, CommunityDetailActivity.class);
            intent.putExtra("id", post.id);
            intent.putExtra("title", post.title);
            intent.putExtra("type", activity.postType);
            activity.startActivity(intent);
        }        
    }
}
