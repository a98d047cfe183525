/*
 * Click handler for CardActivity that opens the chat dialog through AppHelper.showChatDialog.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class CardActionListener implements View.OnClickListener {
	final CardActivity activity;
	CardActionListener(CardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppHelper.showChatDialog(activity);
	}
}
