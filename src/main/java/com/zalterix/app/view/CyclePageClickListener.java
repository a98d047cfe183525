/*
 * Click listener on a cycle page that passes the title at currentPosition - 1 (position 1 maps to
 * titles[0]) to pageCallback, with the position and view.
 */
package com.zalterix.app.view;

import android.view.View;

import com.zalterix.app.model.NewsItem;

class CyclePageClickListener implements  View.OnClickListener{
	final CyclePagerAdapter adapter;
	CyclePageClickListener(CyclePagerAdapter a){
		adapter = a;
	}
	@Override
	public void onClick(View v) {
		adapter.pager. pageCallback.onItemClick((NewsItem) adapter.pager.titles.get(adapter.pager.currentPosition - 1),
		        adapter.pager.currentPosition, v);
	}

}
