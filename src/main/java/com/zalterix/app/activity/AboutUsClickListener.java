/*
 * Starts WebViewActivity from MoreActivity on a tap, passing a title, type code 2 and the bundled
 * file name about_us.html as intent extras.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class AboutUsClickListener implements View.OnClickListener {

	final MoreActivity activity;

	AboutUsClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", "关于我们");
		intent.putExtra("type", 2);
		intent.putExtra("file", "about_us.html");
		activity.startActivity(intent);
	}

}
