package com.zalterix.app.activity;

import android.view.View;

/**
 * Focus on FruitActivity's search field shows or hides its clear button.
 */
class SearchFocusListener implements View.OnFocusChangeListener {
	final FruitActivity activity;

	SearchFocusListener(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.updateClearButton();
	}
}
