/*
 * Shows the discovery list in a pull-to-refresh view for a logged-in user. loadDiscoveryList sends
 * the user to login when no one is signed in; otherwise it resets the stored home_item_index and
 * requests the list with the user's pin. refreshData, part of ActivityCallback, reloads when the
 * list is empty or when the stored old_phone no longer matches the current pin. Tapping an item's
 * button toggles its homeFlag, mirrors the change in HomeItemStore and homeItemStr, and redraws
 * the list.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.app.lib.user.LoginUser;
import com.android.app.lib.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.activity.base.ActivityCallback;
import com.zalterix.app.adapter.DiscoveryAdapter;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.bean.DiscoveryItem;
import com.zalterix.app.bean.HomeItemStore;
import com.zalterix.app.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryActivity extends BaseActivity implements ActivityCallback, View.OnClickListener {
	PullToRefreshListView listView;
	DiscoveryAdapter adapter;
	List items = new ArrayList();

	public final void loadDiscoveryList() {
		if (!LoginUser.isLogin()) {
			this.goToLogin();
			return;
		}
		// The stored index is overwritten with the same fixed value on every load.
		if (!PrefUtil.getString("home_item_index").equals("")) {
			PrefUtil.remove("home_item_index");
		}
		PrefUtil.putString("home_item_index", "0,1,11,");
		
		JSONObject params = new JSONObject();
		try {
			params.put("pin", UserProfile.getPin());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DiscoveryListTask task = new DiscoveryListTask(this);
		task.request("getDiscoveryList", params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers this activity in MainActivity.activityList.
		MainActivity.activityList.add(this);
		setContentView(R.layout.yxt_faxin_list);

		listView = (PullToRefreshListView) findViewById(R.id.lstv);

		adapter = new DiscoveryAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new DiscoveryRefreshListener(this));

		// Records the pin at creation so refreshData can tell when the account has changed.
		PrefUtil.putString("old_phone", UserProfile.getPin());
		loadDiscoveryList();
	}

	@Override
	public final void handleResult(int subId, int resultCode, Intent data) {
		
	}

	@Override
	public final void reset() {

	}

	@Override
	public final void refreshData() {
		// Ends the pull-to-refresh indicator before deciding whether to reload.
		listView.onRefreshComplete();

		if (LoginUser.isLogin() && items.isEmpty()) {
			loadDiscoveryList();
		}
		
		// A different pin means another account has signed in, so the list is reloaded and the new
		// pin is stored.
		if (!PrefUtil.getString("old_phone").equals(UserProfile.getPin())) {
			loadDiscoveryList();
			PrefUtil.putString("old_phone", UserProfile.getPin());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_btn:
			// The button's tag holds the item's Integer position in the adapter list.
			DiscoveryItem item = (DiscoveryItem) adapter.dataList
					.get((Integer) v.getTag());
			String key = item.key;
			if (item.homeFlag == 1) {
				item.homeFlag = 0;
				HomeItemStore.setHomeItem(key, false);
				ToastUtils.showToast("删除成功");
				// replace drops every occurrence of key from the string.
				homeItemStr = homeItemStr.replace(key, "");
				new StringBuilder("homeItemStr:    ").append(homeItemStr);
			} else {

				item.homeFlag = 1;
				HomeItemStore.setHomeItem(key, true);
				ToastUtils.showToast("添加成功");
				homeItemStr = homeItemStr + key;
				new StringBuilder("homeItemStr:    ").append(homeItemStr);
			}
			// Redraws the list so the button reflects the new homeFlag.
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
