/*
 * Opens CreatePostActivity to edit the post of the tapped row, passing the adapter's post type as
 * "mType" and the PostItem as "item".
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalterix.app.activity.CreatePostActivity;
import com.zalterix.app.activity.MyPostActivity;
import com.zalterix.app.model.PostItem;

class PostEditClickListener implements View.OnClickListener {
	final PostListAdapter adapter;

	PostEditClickListener(PostListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Log.d(this.adapter.logTag, "editView.setOnClickListener");
		// The position comes from the clicked view's tag, which createItemView sets to the row
		// position.
		int position = this.adapter.getPosition(v);

		PostItem item = (PostItem) this.adapter.getItem(position);

		// The adapter's context must be a MyPostActivity, which starts the screen for a result
		// with request code 0.
		Intent intent = new Intent(this.adapter.context, CreatePostActivity.class);
		intent.putExtra("mType", this.adapter.postType);
		intent.putExtra("item", item);
		((MyPostActivity) this.adapter.context).startActivityForResult(intent, 0);
	}
}
