package com.zalterix.app.activity;

import android.view.View;

/**
 * Focus on CanteenActivity's search field shows or hides its clear button.
 */
class SearchFocusListener2 implements View.OnFocusChangeListener {
	final CanteenActivity activity;

	SearchFocusListener2(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		CanteenActivity.updateDeleteButton(activity);
	}
}
