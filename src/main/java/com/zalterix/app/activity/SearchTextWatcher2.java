/*
 * Calls CanteenActivity.updateDeleteButton after every edit of the search text, the same call
 * SearchFocusListener2 makes on focus changes. Only afterTextChanged acts, so the button reflects
 * the finished text.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in CanteenActivity's search field shows or hides its clear button.
 */
class SearchTextWatcher2 implements TextWatcher {
	final CanteenActivity activity;

	SearchTextWatcher2(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		CanteenActivity.updateDeleteButton(activity);
	}
}
