/*
 * Opens JobDetailActivity for the tapped post, passing its id, its title and the list's post type.
 * It starts the screen with request code 1, so the result returns to JobActivity under that code.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.PostItem;

class JobItemClickListener implements AdapterView.OnItemClickListener
{
	final JobActivity activity;
	JobItemClickListener(JobActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (activity.posts.isEmpty()) {
			return;
		}
		// Position 0 opens nothing, and other positions are shifted down by one: a tap at position
		// 3 opens posts index 2.
		if (position > 0) {
			PostItem item = (PostItem) activity.posts.get(position - 1);
			Intent intent = new Intent(activity, JobDetailActivity.class);
			intent.putExtra("id", item.id);
			intent.putExtra("title", item.title);
			intent.putExtra("type", activity.postType);
			activity.startActivityForResult(intent, 1);
		}

	}

}
