package com.zalterix.app.activity;

/**
 * getDishes reply for CanteenActivity's first page: replaces the list.
 */
class DishesReloadTask extends DishesLoadTask {

	DishesReloadTask(CanteenActivity activity) {
		super(activity);
	}

	@Override
	int what() {
		return 1;
	}
}
