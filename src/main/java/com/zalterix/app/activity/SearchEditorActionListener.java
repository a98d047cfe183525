/*
 * Turns any editor action on FruitActivity's search field into a keyword search, since actionId is
 * not checked. The trimmed text becomes keyword and searching is set. The search frame gives way
 * to the main layout, and the list reloads from page 1.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The keyboard's search key on FruitActivity: lists the goods whose name holds the text.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final FruitActivity activity;

	SearchEditorActionListener(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String keyword = v.getText().toString().trim();
		// Blank or all-space input returns false, leaving the action to the default handling and
		// the screen unchanged.
		if (TextUtils.isEmpty(keyword)) {
			return false;
		}
		activity.keyword = keyword;
		activity.searching = true;
		activity.searchText.setText(keyword);
		activity.hideKeyboard(v);
		activity.searchFrame.setVisibility(View.GONE);
		activity.mainLayout.setVisibility(View.VISIBLE);
		activity.pageNum = 1;
		activity.reload();
		return true;
	}
}
