/*
 * Recomputes the cart total from scratch after every edit, summing price times count over
 * cartAdapter.dataList, and writes it into sumView with two decimals.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.model.UserProfile;

import java.text.DecimalFormat;

/**
 * Follows the counts of CanteenShoppingCartActivity's rows and shows the new total (member price
 * for members).
 */
class CartTextWatcher implements TextWatcher {
	final CanteenShoppingCartActivity activity;

	CartTextWatcher(CanteenShoppingCartActivity activity) {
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
		// Reset first because the loop adds to the field; without it each edit would add onto the
		// previous total.
		activity.totalPrice = 0;
		for (Object o : activity.cartAdapter.dataList) {
			CartItem item = (CartItem) o;
			// Member flag 1 picks memberPrice for every row; e.g. memberPrice 250 with count 2
			// adds 500.
			activity.totalPrice += (UserProfile.getMemberFlag() == 1 ? item.memberPrice : item.price) * item.count;
		}
		// A total of 1250 divides to 12.5 and shows as 12.50.
		activity.sumView.setText(activity.getString(R.string.account_sum,
				new DecimalFormat("0.00").format(activity.totalPrice / 100.0)));
	}
}
