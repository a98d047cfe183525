/*
 * Finishes MarketDetailActivity with RESULT_OK and a result intent carrying the post id under id
 * and its commentCount under num.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ReturnResultListener implements View.OnClickListener {

	final MarketDetailActivity activity;

	ReturnResultListener(MarketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("id", activity.post.id);
		intent.putExtra("num", activity.post.commentCount);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
