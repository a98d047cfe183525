/*
 * Opens WebViewActivity with a help title, type code 2 and the bundled pay_help.html page, the
 * same extras AboutUsClickListener uses.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {

	final MoreActivity activity;

	HelpClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", "使用帮助");
		intent.putExtra("type", 2);
		intent.putExtra("file", "pay_help.html");
		activity.startActivity(intent);
	}

}
