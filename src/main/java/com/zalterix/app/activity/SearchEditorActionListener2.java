/*
 * Runs a dish search on CanteenActivity for any editor action. The trimmed text becomes
 * searchKeyword, searchActive is set and the main layout replaces the search frame. resetPageNum
 * runs before reloadDishes so the results start from the first page.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The keyboard's search key on CanteenActivity: lists the dishes whose name holds the text.
 */
class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
	final CanteenActivity activity;

	SearchEditorActionListener2(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String keyword = v.getText().toString().trim();
		// Blank input returns false, so nothing on the screen changes.
		if (TextUtils.isEmpty(keyword)) {
			return false;
		}
		activity.searchKeyword = keyword;
		activity.searchActive = true;
		activity.searchText.setText(keyword);
		activity.hideKeyboard(v);
		activity.searchFrame.setVisibility(View.GONE);
		activity.mainLayout.setVisibility(View.VISIBLE);
		CanteenActivity.resetPageNum(activity);
		activity.reloadDishes();
		return true;
	}
}
