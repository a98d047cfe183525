package com.zalterix.app.activity;

/**
 * getItems reply for FruitActivity's first page of a category or search: replaces the list.
 */
class ClassifyGoodsRequest extends GoodsRequest {

	ClassifyGoodsRequest(FruitActivity activity) {
		super(activity);
	}

	@Override
	int what() {
		return 1;
	}
}
