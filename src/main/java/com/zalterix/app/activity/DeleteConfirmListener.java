package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.R;

import java.text.DecimalFormat;

/**
 * "Yes" on ShoppingCartActivity's delete question: the row leaves the cart and the total follows;
 * an empty cart shows the empty layout.
 */
class DeleteConfirmListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	DeleteConfirmListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteDialog.dismiss();
		activity.cartAdapter.items.remove(activity.deletePosition);
		activity.cartAdapter.notifyDataSetChanged();
		activity.totalPrice = QuantityWatcher.total(activity.cartAdapter.items);
		activity.accountSumView.setText(activity.getString(R.string.account_sum,
				new DecimalFormat("0.00").format(activity.totalPrice / 100.0)));
		if (activity.cartAdapter.items.isEmpty()) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.accountSubmitLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
		}
	}
}
