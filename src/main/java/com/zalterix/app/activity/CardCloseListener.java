/*
 * Click handler that closes CardActivity by finishing it.
 */
package com.zalterix.app.activity;

import android.view.View;

class CardCloseListener implements View.OnClickListener {
	
	final CardActivity activity;
	CardCloseListener(CardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
