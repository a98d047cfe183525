/*
 * Handles taps on the m-zh2 side image, opening the first entry of its ItemGroup. A value of Chat
 * shows the chat dialog only when the network is available; another value that goodsHelper
 * resolves starts that activity, passing the class name as toWhere and the extra as click_to_param
 * unless the extra is the text null. Empty or unresolvable values, and class names that fail to
 * load, open nothing.
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.model.ItemGroup;
import com.zalterix.app.utils.AppHelper;

class GoodsSideLinkClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;
	private final ItemGroup item;

	GoodsSideLinkClickListener(GoodsAdapter goodsAdapter, ItemGroup itemGroup) {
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
					if(!item.items.get(0).extra.equals("null")){
						intent.putExtra("click_to_param", item.items.get(0).extra);
					}
					adapter.context.startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
