/*
 * Opens the detail screen for the post in the tapped row, using the row index tagged on the view
 * and passing the adapter's type, the post id and a fixed discussion marker.
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zalterix.app.activity.CommunityActivity;
import com.zalterix.app.activity.CommunityDetailActivity;
import com.zalterix.app.model.PostItem;

class DiscussClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;

    DiscussClickListener(CommunityAdapter communityAdapter) {
        adapter = communityAdapter;
    }

    @Override
    public void onClick(View view) {
        PostItem item = (PostItem) adapter.getItem(adapter.getPosition(view));
        // The adapter's context must be a CommunityActivity, since it is cast to one to start the
        // screen.
        Intent intent = new Intent(adapter.context, CommunityDetailActivity.class);
        intent.putExtra("type", adapter.type);
        intent.putExtra("id", item.id);
        intent.putExtra("disscuss", "disscuss");
        ((CommunityActivity) adapter.context).startActivity(intent);
    }
}
