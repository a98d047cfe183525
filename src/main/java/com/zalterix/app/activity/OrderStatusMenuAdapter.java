package com.zalterix.app.activity;

import android.app.Activity;

import java.util.List;

/**
 * Rows of MyOrderFormActivity's state filter: the state names.
 */
class OrderStatusMenuAdapter extends OrderTypeMenuAdapter {

	OrderStatusMenuAdapter(MyOrderFormActivity formActivity, Activity context, List data, String[] from, int[] to) {
		super(formActivity, context, data, from, to);
	}
}
