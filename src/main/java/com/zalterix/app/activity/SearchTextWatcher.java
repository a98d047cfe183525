/*
 * Calls FruitActivity.updateClearButton once each edit has been applied, so the clear button
 * follows the text. SearchFocusListener makes the same call on focus changes, and the other two
 * callbacks do nothing.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in FruitActivity's search field shows or hides its clear button.
 */
class SearchTextWatcher implements TextWatcher {
	final FruitActivity activity;

	SearchTextWatcher(FruitActivity activity) {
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
		activity.updateClearButton();
	}
}
