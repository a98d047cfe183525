/*
 * Handles taps on the numbered images of multi-image goods layouts, acting on entry position minus
 * one of the ItemGroup. Chat opens a chat dialog when the network is available; other values
 * resolved by goodsHelper start that activity with toWhere and, unless extra is the text null,
 * click_to_param. Here the empty value is checked before goodsHelper is asked.
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.model.ItemGroup;
import com.zalterix.app.utils.AppHelper;

class GoodsModelClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;
	private final ItemGroup item;
	/**
	 * 1-based, as passed by GoodsAdapter.loadModelImage; position 3 reads items.get(2).
	 */
	private final int position;

	GoodsModelClickListener(GoodsAdapter goodsAdapter, ItemGroup itemGroup, int position) {
		adapter = goodsAdapter;
		item = itemGroup;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!item.items.get(position-1).value.equals("")) {
			Intent intent = null;
			try {
				if (adapter.goodsHelper.resolveActivity(item.items.get(position-1).value) != null) {
					if(item.items.get(position-1).value.equals("Chat")){
						if(NetworkUtils.isNetworkAvailable())
							AppHelper.showChatDialog(adapter.context);
						}else{
						intent = new Intent(adapter.context, Class.forName(adapter.goodsHelper.resolveActivity(item.items
								.get(position - 1).value)));
						intent.putExtra("toWhere",
								adapter.goodsHelper.resolveActivity(item.items.get(position - 1).value));
						if(!item.items.get(position-1).extra.equals("null")){
							intent.putExtra("click_to_param", item.items.get(position-1).extra);
						}
						adapter.context.startActivity(intent);
					}
				}
			} catch (ClassNotFoundException e) {
				// A resolved name with no matching class only prints the stack trace.
				e.printStackTrace();
			}
		}
	}
}
