/*
 * Opens the screen named by the first entry of an ItemGroup when the single m-zh4 image is tapped.
 * The entry's value goes through goodsHelper: Chat opens a chat dialog when the network is
 * available, and any other resolvable value starts that activity with the resolved class name
 * under toWhere and the entry's extra under click_to_param. An empty value, or one that resolves
 * to null, does nothing.
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.model.ItemGroup;
import com.zalterix.app.utils.AppHelper;

class GoodsLinkClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;
	private final ItemGroup item;

	GoodsLinkClickListener(GoodsAdapter goodsAdapter, ItemGroup itemGroup) {
		adapter = goodsAdapter;
		item = itemGroup;
	}

	@Override
	public void onClick(View v) {
		if (adapter.goodsHelper.resolveActivity(item.items.get(0).value) != null
				&& !item.items.get(0).value.equals("")) {
			if(item.items.get(0).value.equals("Chat")){
				if(NetworkUtils.isNetworkAvailable())
					AppHelper.showChatDialog(adapter.context);
			}else{
				Intent intent = null;
				try {
					intent = new Intent(adapter.context, Class.forName(adapter.goodsHelper.resolveActivity(item.items.get(0).value)));
					intent.putExtra("toWhere", adapter.goodsHelper.resolveActivity(item.items.get(0).value));
					// The literal text null in extra means no parameter, so the key is left out of
					// the intent.
					if(!item.items.get(0).extra.equals("null")){
						intent.putExtra("click_to_param", item.items.get(0).extra);
					}
					adapter.context.startActivity(intent);
				} catch (ClassNotFoundException e) {
					// If the resolved name loads no class, the stack trace is printed and nothing
					// opens.
					e.printStackTrace();
				}
			}
		}
	}
}
