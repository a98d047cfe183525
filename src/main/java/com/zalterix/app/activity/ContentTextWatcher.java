package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the post's content field: once text is typed, an error mark left on the field is cleared.
 */
class ContentTextWatcher implements TextWatcher {
	final CreatePostActivity activity;

	ContentTextWatcher(CreatePostActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		if (s.length() > 0 && activity.contentView.getError() != null) {
			activity.contentView.setError(null);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
