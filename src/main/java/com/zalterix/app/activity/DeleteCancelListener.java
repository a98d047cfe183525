/*
 * Only dismisses ShoppingCartActivity's deleteDialog; the row at deletePosition and the cart total
 * stay as they were.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * "No" on ShoppingCartActivity's delete question.
 */
class DeleteCancelListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	DeleteCancelListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteDialog.dismiss();
	}
}
