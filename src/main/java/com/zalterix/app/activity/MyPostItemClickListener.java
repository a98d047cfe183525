/*
 * Opens the detail screen for a tapped post, passing its id, its title and the list's post type.
 * The screen is started for a result with request code 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.PostItem;

class MyPostItemClickListener implements AdapterView.OnItemClickListener {
    final MyPostActivity activity;

    MyPostItemClickListener(final MyPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 is skipped and the other positions shift down by one, so tapping position 3
        // opens postList.get(2).
        if (position > 0 && !activity.postList.isEmpty()) {
            final PostItem item = (PostItem) activity.postList.get(position - 1);

            final Intent intent = new Intent(activity, MyPostDetailActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.title);
            intent.putExtra("type", activity.postType);
            activity.startActivityForResult(intent, 1);
        }
    }
}
