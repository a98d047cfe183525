package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * Title-bar back of CanteenShoppingCartActivity, the same as its back key: hands the cart back.
 */
class CartTaskListener implements View.OnClickListener {
	final CanteenShoppingCartActivity activity;

	CartTaskListener(CanteenShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("cartselectitems", (Serializable) activity.cartAdapter.dataList);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
