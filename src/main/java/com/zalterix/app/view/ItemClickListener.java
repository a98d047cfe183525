/*
 * Callback for a tap on a cycle page, given its NewsItem, position and view.
 */
package com.zalterix.app.view;

import android.view.View;

import com.zalterix.app.model.NewsItem;

public interface ItemClickListener {
	public void onItemClick(NewsItem item, int position,View view);
}
