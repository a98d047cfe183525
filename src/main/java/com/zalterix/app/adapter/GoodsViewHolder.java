/*
 * Keeps direct references to the views of one goods row so that a recycled row can be filled again
 * without looking each view up. Nothing here assigns the view fields; they stay null until
 * something outside this class sets them.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Caches the views of one goods row: the eight template containers (m-zh1..8) and their images.
 */
class GoodsViewHolder {
	/**
	 * Set once in the constructor, so the holder always points back to the adapter that built it.
	 */
	final GoodsAdapter owner;
	ImageView goodsImg;
	ImageView goodsImgDivider;
	ImageView goodsImgDivider1;
	ImageView models1;
	ImageView models2;
	ImageView models3;
	LinearLayout modelMZh1Layout;
	LinearLayout modelMZh2Layout;
	LinearLayout modelMZh3Layout;
	LinearLayout modelMZh4Layout;
	LinearLayout modelMZh5Layout;
	LinearLayout modelMZh6Layout;
	LinearLayout modelMZh7Layout;
	LinearLayout modelMZh8Layout;
	ImageView modelMZh5_1;
	ImageView modelMZh5_2;
	ImageView modelMZh6_1;
	ImageView modelMZh6_2;
	ImageView modelMZh6_3;
	ImageView modelMZh7_1;
	ImageView modelMZh7_2;
	ImageView modelMZh7_3;
	ImageView modelMZh7_4;
	ImageView modelMZh8_1;
	ImageView modelMZh8_2;

	GoodsViewHolder(GoodsAdapter owner) {
		this.owner = owner;
	}
}
