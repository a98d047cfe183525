package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the post's title field: once text is typed, an error mark left on the field is cleared.
 */
class TitleTextWatcher implements TextWatcher {
	final CreatePostActivity activity;

	TitleTextWatcher(CreatePostActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		if (s.length() > 0 && activity.titleView2.getError() != null) {
			activity.titleView2.setError(null);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
