/*
 * Opens JobDetailActivity for the tapped row. The row index comes from the view's tag, and the
 * post id, the adapter's type and a fixed "disscuss" marker go in as extras. The activity is
 * started for result with request code 1 through the adapter's context, which must be a
 * JobActivity or the cast throws ClassCastException.
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zalterix.app.activity.JobActivity;
import com.zalterix.app.activity.JobDetailActivity;
import com.zalterix.app.model.PostItem;

class JobDiscussClickListener implements View.OnClickListener {
    final JobAdapter owner;

    JobDiscussClickListener(JobAdapter jobAdapter) {
        owner = jobAdapter;
    }

    @Override
    public void onClick(View view) {
        PostItem item = (PostItem) owner.getItem(owner.getPosition(view));
        Intent intent = new Intent(owner.context, JobDetailActivity.class);
        intent.putExtra("type", owner.type);
        intent.putExtra("id", item.id);
        intent.putExtra("disscuss", "disscuss");
        ((JobActivity) owner.context).startActivityForResult(intent, 1);
    }
}
