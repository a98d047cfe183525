/*
 * Recomputes ShoppingCartActivity's total whenever a watched count field changes. afterTextChanged
 * sums the adapter's items with total, stores the result in totalPrice and writes it to
 * accountSumView divided by 100 with two decimals.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.model.UserProfile;

import java.text.DecimalFormat;

/**
 * Follows the counts of ShoppingCartActivity's rows and shows the new total, priced as the screen
 * prices it when it opens.
 */
class QuantityWatcher implements TextWatcher {
	final ShoppingCartActivity activity;

	QuantityWatcher(ShoppingCartActivity activity) {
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
		// The edited text s is not read; the total comes from the counts held in
		// cartAdapter.items.
		activity.totalPrice = total(activity.cartAdapter.items);
		activity.accountSumView.setText(activity.getString(R.string.account_sum,
				new DecimalFormat("0.00").format(activity.totalPrice / 100.0)));
	}

	/**
	 * Each CartItem2 costs count times salePrice when the member flag is 1 or its saleType is
	 * lm_sale, and count times price otherwise. Example: count 3, salePrice 250 and price 300 with
	 * saleType lm_sale give 750 for a non-member.
	 */
	static int total(java.util.List items) {
		int sum = 0;
		for (Object o : items) {
			CartItem2 item = (CartItem2) o;
			boolean sale = UserProfile.getMemberFlag() == 1 || "lm_sale".equals(item.saleType);
			sum += item.count * (sale ? item.salePrice : item.price);
		}
		return sum;
	}
}
