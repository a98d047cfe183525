/*
 * Runs the home screen. It shows a banner pager, a grid of eight fixed service entries, a goods
 * list and a pull-to-refresh scroll view. onCreate inflates the layout, then binds views, then
 * attaches adapters, then requests banners, in that order because each step uses fields set by the
 * one before. reset() refreshes the screen state: the chat unread badge, the school name,
 * new-message flags and a usage report. It reloads banners only when the stored "old_school"
 * differs from the current school id. Grid taps arrive in onRippleFinished, which checks login and
 * per-entry rules, clears that entry's badge, saves its flag to preferences and starts an Intent
 * whose action is the entry's intentAction string.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.NetworkUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.ActivityCallback;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.GoodsAdapter;
import com.zalterix.app.adapter.MenuAdapter;
import com.zalterix.app.model.HomeItem;
import com.zalterix.app.model.NewsItem;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.CycleViewPager;
import com.zalterix.app.view.FullSizeGridView;
import com.zalterix.app.view.ItemClickListener;
import com.zalterix.app.view.ListViewForScrollView;
import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements
		AdapterView.OnItemLongClickListener, SeekBar.OnSeekBarChangeListener,
		ActivityCallback, RippleListener {
	private static long lastClickTime;
	private TextView msgNumText;
	public CycleViewPager bannerPager;
	PullToRefreshScrollView scrollView;
	private TextView schoolText;
	public JSONObject newMsgParams;
	EMConversation serviceConversation;
	MenuAdapter gridAdapter;
	private FullSizeGridView gridView;
	private ListViewForScrollView listView;
	private RippleView rightLayout;
	private LinearLayout leftLayout;

	private GoodsAdapter listAdapter;
	/**
	 * Returns true when called less than 1000 ms after the last accepted click. lastClickTime
	 * advances only on accepted clicks, so a burst is measured from its first tap. For example,
	 * with taps at 0, 600 and 1100 ms, the taps at 0 and 1100 are accepted and the tap at 600 is
	 * rejected.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		boolean result = false;
		if (time - lastClickTime < 1000) {
			result = true;
		} else {
			lastClickTime = time;
		}
		return result;
	}

	/**
	 * The per-entry state below comes in sets for market, job, notice, life and point. The *Flag
	 * values are written to preferences when the entry is opened. The *Unread values are read back
	 * from those preferences in getNewMsgList. The *Loaded values and clickHandled are reset on
	 * open.
	 */
	List marketList = new ArrayList();
	List<NewsItem> jobList = new ArrayList<NewsItem>();
	private List noticeList = new ArrayList();
	List<HomeItem> serviceItems = new ArrayList<HomeItem>();
	private Map itemFlags = new HashMap();
	private List lifeList = new ArrayList();
	boolean marketLoaded = false;
	boolean jobLoaded = false;
	boolean noticeLoaded = false;
	boolean lifeLoaded = false;
	boolean pointLoaded = false;
	boolean clickHandled = false;
	int marketFlag, jobFlag, noticeFlag, lifeFlag, pointFlag;
	int marketUnread, jobUnread, noticeUnread, lifeUnread, pointUnread;
	/**
	 * When false, tapping the "洗浴" entry shows pendingAction as a toast instead of opening it.
	 */
	boolean washAvailable = true;
	/**
	 * Builds the eight grid entries as JSON objects with ids 0 to 7 and converts each one into a
	 * HomeItem. The title and intentAction fields of those items drive the checks in
	 * onRippleFinished. serviceItems is cleared first, so repeated calls (onCreate reaches this
	 * twice) replace the entries instead of duplicating them. The refresh runnable is then posted
	 * to the main thread.
	 */
	private void initServiceItems() {
		JSONArray array = new JSONArray();
		JSONObject bathObj = new JSONObject();
		JSONObject repair = new JSONObject();
		JSONObject bikeObj = new JSONObject();
		JSONObject placardObj = new JSONObject();
		JSONObject marketObj = new JSONObject();
		JSONObject jobObj = new JSONObject();
		JSONObject schoolMapObj = new JSONObject();
		JSONObject moreObj = new JSONObject();
		try {
			bathObj.put("id", 0);
			bathObj.put("imageId", R.drawable.bath_icon);
			bathObj.put("title", "洗浴");
			bathObj.put("intentAction", "CardActivity");
			array.put(0, bathObj);

			repair.put("id", 1);
			repair.put("imageId", R.drawable.repair_icon);
			repair.put("title", "宿舍报修");
			repair.put("intentAction", "RepairActivity");
			array.put(1, repair);

			bikeObj.put("id", 2);
			bikeObj.put("imageId", R.drawable.yxt_y_home_btn_bike);
			bikeObj.put("title", "单车租赁");
			bikeObj.put("intentAction", "BicycleRentOrderActivity");
			array.put(2, bikeObj);

			placardObj.put("id", 3);
			placardObj.put("imageId", R.drawable.placard_icon);
			placardObj.put("title", "公告");
			placardObj.put("intentAction", "NotificationActivity");
			array.put(3, placardObj);

			marketObj.put("id", 4);
			marketObj.put("imageId", R.drawable.yxt_y_kanba);
			marketObj.put("title", "侃吧");
			marketObj.put("intentAction", "MarketActivity");
			array.put(4, marketObj);

			jobObj.put("id", 5);
			jobObj.put("imageId", R.drawable.yxt_item_pluralism);
			jobObj.put("title", "就业兼职");
			jobObj.put("intentAction", "JobActivity");
			array.put(5, jobObj);

			schoolMapObj.put("id", 6);
			schoolMapObj.put("imageId", R.drawable.map_icon);
			schoolMapObj.put("title", "校园地图");
			schoolMapObj.put("intentAction", "SchoolMapActivity");
			array.put(6, schoolMapObj);

			moreObj.put("id", 7);
			moreObj.put("imageId", R.drawable.more_icon);
			moreObj.put("title", "更多");
			moreObj.put("intentAction", "DiscoveryActivity2");
			array.put(7, moreObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (array != null && array.length() > 0) {
			serviceItems.clear();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				HomeItem item = new HomeItem(obj);
				serviceItems.add(item);
			}
			runOnMainThread(new HomeListRefreshRunnable(this));
		}
	}

	/**
	 * Requires initViews to have run first, since gridView and listView are assigned there. The
	 * grid adapter receives serviceItems right after it is filled, and the activity itself is
	 * passed to it as a third argument.
	 */
	private void initAdapters() {
		initServiceItems();
		gridAdapter = new MenuAdapter(this, R.layout.yxt_grid_item, this);
		gridAdapter.setData(serviceItems);
		listAdapter = new GoodsAdapter(this, R.layout.yxt_home_goods_list_item);
		gridView.setAdapter(gridAdapter);
		listView.setAdapter(listAdapter);
	}

	/**
	 * Inflates a standalone banner ImageView with no parent and has the shared ImageLoader fetch
	 * and display url into it asynchronously.
	 */
	public ImageView createBannerView(String url) {
		ImageView view = (ImageView) LayoutInflater.from(this).inflate(
				R.layout.yxt_view_banner, null);
		ImageLoader.getInstance().displayImage(url, view);
		return view;
	}

	/**
	 * A stored flag that is an empty string leaves the matching *Unread field unchanged. Any other
	 * value is parsed as an int and throws NumberFormatException if it is not one. Note that the
	 * "eshenghuoFlag" key feeds lifeUnread. The request then posts to "getNewMsgNotice" through a
	 * HomeFlagCallback tied to this activity.
	 */
	public void getNewMsgList() {
		Log.d("HomeActivity", "getNewMsgList");
		if (!PrefUtil.getPreference("marketFlag").equals("")) {
			marketUnread = Integer.valueOf(PrefUtil.getPreference("marketFlag"));
		}
		if (!PrefUtil.getPreference("jobFlag").equals("")) {
			jobUnread = Integer.valueOf(PrefUtil.getPreference("jobFlag"));
		}
		if (!PrefUtil.getPreference("noticeFlag").equals("")) {
			noticeUnread = Integer.valueOf(PrefUtil.getPreference("noticeFlag"));
		}
		if (!PrefUtil.getPreference("eshenghuoFlag").equals("")) {
			lifeUnread = Integer.valueOf(PrefUtil
					.getPreference("eshenghuoFlag"));
		}
		if (!PrefUtil.getPreference("pointFlag").equals("")) {
			pointUnread = Integer.valueOf(PrefUtil.getPreference("pointFlag"));
		}
		newMsgParams = new JSONObject();
		try {
			newMsgParams.put("area", "firstPage");
			newMsgParams.put("location", "homePg_newMsg$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new HomeFlagCallback(this).post("getNewMsgNotice", newMsgParams);
	}

	/**
	 * When the school id is -1, the request body stays an empty JSON object, so neither schoolId
	 * nor location is sent.
	 */
	final void loadBanners() {
		JSONObject json = new JSONObject();
		if (UserProfile.getSchoolId() != -1) {
			try {
				json.put("schoolId", UserProfile.getSchoolId());
				json.put("location", "rollPg_bannerList$value$");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		SchoolListCallback callback = new SchoolListCallback(this);
		callback.post("getBannerList", json);
	}

	/**
	 * Toast text that gotoWash shows when washAvailable is false.
	 */
	String pendingAction;

	private void initViews() {
		scrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);
		// Pull-down is the only refresh gesture enabled, and HomeRefreshListener receives it.
		scrollView.setMode(Mode.PULL_DOWN_TO_REFRESH);
		scrollView.setOnRefreshListener(new HomeRefreshListener(this));

		gridView = (FullSizeGridView) findViewById(R.id.home_gridview);
		listView = (ListViewForScrollView) findViewById(R.id.lstv);

		// The banner pager is a fragment found through the fragment manager. It loops and
		// auto-advances every 3000 ms.
		bannerPager = (CycleViewPager) getFragmentManager().findFragmentById(
				R.id.slideshowView);
		bannerPager.setLoopEnabled(true);
		bannerPager.setAutoPlay(true);
		bannerPager.setInterval(3000);
		bannerPager.alignIndicator();

		schoolText = (TextView) findViewById(R.id.home_school_text);
		rightLayout = (RippleView) findViewById(R.id.right_layout);
		leftLayout = (LinearLayout) findViewById(R.id.left_layout);
		rightLayout.setOnRippleCompleteListener(new HomeClickListener(this));
		msgNumText = (TextView) findViewById(R.id.msg_num);

	}

	final void gotoUpdateInfo() {
		Intent intent = new Intent();
		intent.setClass(this, UpdateInfoActivity.class);
		startActivity(intent);
	}

	// 洗浴暂不可用：显示服务端给出的原因
	final void gotoWash(String msg) {
		showShortToast(msg);
	}

	final void showNetworkError() {
		showShortToast(getString(R.string.yxt_network_error));
	}
	
	ItemClickListener rippleListener = new HomeItemClickListener(this);

	/**
	 * Handles only ripples from grid item images. The view tag must be an Integer position into
	 * the grid adapter's data. A break inside the nested ifs leaves the whole switch, so no Intent
	 * is started in those cases. For example, tapping "侃吧" at position 4 with marketFlag 7 saves
	 * "7" under "marketFlag", sets item 4's msgFlag to 0 and starts action "MarketActivity" with
	 * mType "1".
	 */
	@Override
	public void onRippleFinished(RippleView view) {
		switch (view.getId()) {
		case R.id.item_image_layout:
			int position = (Integer) view.getTag();
			final HomeItem item = (HomeItem) gridAdapter.getData().get(position);
			// Every entry except "更多" needs a logged-in user; otherwise the login screen opens and
			// nothing else happens.
			if (!item.title.equals("更多")) {
				if (!NetworkUtils.isLoggedIn()) {
					goToLogin();
					break;
				}
			}
			if (item.title.equals("洗浴")) {
				if (!washAvailable) {
					gotoWash(pendingAction);
					break;
				}
			}
			if (item != null) {
				// The action string must match an activity's intent filter, or startActivity
				// throws ActivityNotFoundException.
				final Intent intent = new Intent(item.intentAction);
				if (item.title.equals("侃吧")) {
					intent.putExtra("mType", "1");
				} else if (item.title.equals("就业兼职")) {
					intent.putExtra("mType", "2");
				} else if (item.title.equals("校园地图")) {
				}
				// Opening an entry saves its current flag as the last-seen value that
				// getNewMsgList reads back. It also clears the badge on the grid item and redraws
				// the grid.
				if (item.title.equals("侃吧")) {
					PrefUtil.putPreference("marketFlag",
							String.valueOf(marketFlag));
					marketLoaded = false;
					clickHandled = false;
					serviceItems.get(position).msgFlag = 0;
					gridAdapter.notifyDataSetChanged();
				} else if (item.title.equals("就业兼职")) {
					PrefUtil.putPreference("jobFlag", String.valueOf(jobFlag));
					jobLoaded = false;
					clickHandled = false;
					serviceItems.get(position).msgFlag = 0;
					gridAdapter.notifyDataSetChanged();
				} else if (item.title.equals("公告")) {
					PrefUtil.putPreference("noticeFlag",
							String.valueOf(noticeFlag));
					noticeLoaded = false;
					clickHandled = false;

					serviceItems.get(position).msgFlag = 0;
					gridAdapter.notifyDataSetChanged();
				} else if (item.title.equals("小生Mall")) {
					PrefUtil.putPreference("eshenghuoFlag",
							String.valueOf(lifeFlag));
					lifeLoaded = false;
					clickHandled = false;
					// This entry clears reserved rather than msgFlag.
					serviceItems.get(position).reserved = 0;
					gridAdapter.notifyDataSetChanged();
				} else if (item.title.equals("积分")) {
					// "积分" and "抽奖" need a non-empty student id; without one, the user is sent to
					// UpdateInfoActivity instead.
					if (UserProfile.getStudentId().equals("")) {
						gotoUpdateInfo();
						break;
					}
					PrefUtil.putPreference("pointFlag",
							String.valueOf(pointFlag));
					pointLoaded = false;
					clickHandled = false;
					serviceItems.get(position).msgFlag = 0;
					gridAdapter.notifyDataSetChanged();
				} else if (item.title.equals("抽奖")) {
					if (UserProfile.getStudentId().equals("")) {
						gotoUpdateInfo();
						break;
					}
					// "抽奖" posts "signInPre" with the item and never starts its Intent; see the
					// check below.
					new SignInCallback(this, item).post("signInPre", null);
				}
				if (!item.title.equals("抽奖") && intent != null) {
					startActivity(intent);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}


	/**
	 * If the user is logged in, the badge shows the unread count of the conversation named by the
	 * service_id string resource and is hidden at zero. Any exception there is printed and the
	 * badge is left as it was. If the user is logged out, both the badge and the left school area
	 * are hidden and no requests are made.
	 */
	@Override
	public void reset() {
		if (NetworkUtils.isLoggedIn()) {
			try {
				serviceConversation = EMChatManager.getInstance()
						.getConversation(
								getResources().getString(R.string.service_id));
				int serviceUnreadMsg = serviceConversation
						.getUnreadMsgCount();

				if (serviceConversation.getUnreadMsgCount() > 0) {
					msgNumText.setVisibility(View.VISIBLE);
					msgNumText.setText(String.valueOf(serviceUnreadMsg));
				} else {
					msgNumText.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			msgNumText.setVisibility(View.GONE);// 未登录
		}

		if (!NetworkUtils.isLoggedIn()) {
			leftLayout.setVisibility(View.GONE);
		} else {
			schoolText.setText(UserProfile.getSchoolName());
			leftLayout.setVisibility(View.VISIBLE);
			getNewMsgList();
			reportFunctionUsed();
		}
		// onCreate stores the school id, so banners reload here only after the school has changed
		// since the last check. The stored value is updated right after, so the reload happens
		// once per change.
		if (!PrefUtil.getPreference("old_school").equals(
				String.valueOf(UserProfile.getSchoolId()))) {
			if (bannerPager != null) {
				Log.d("HomeActivity", "clear banner!!");
				loadBanners();
			}
			PrefUtil.putPreference("old_school",
					String.valueOf(UserProfile.getSchoolId()));
		}

	}

	/**
	 * Posts "functionUsedFlag" with function_code "xiyu", using the params field inherited from
	 * BaseActivity.
	 */
	public void reportFunctionUsed() {
		params = new JSONObject();
		try {
			params.put("function_code", "xiyu");
		} catch (Exception e) {
			e.printStackTrace();
		}
		HomeStatusCallback handler = new HomeStatusCallback(this);
		handler.post("functionUsedFlag", params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_main_setting);
		// Registers this activity in MainActivity's shared activities collection.
		MainActivity.activities.add(this);
		// Starts automatic login with no callback, so this method does not wait for its result.
		autoLogin((LoginCallback) null);
		initViews();
		initAdapters();
		loadBanners();
		initServiceItems();
		PrefUtil.putPreference("old_school",
				String.valueOf(UserProfile.getSchoolId()));
		PrefUtil.putPreference("old_ping", UserProfile.getPhone());
	}

	@Override
	public boolean onItemLongClick(AdapterView parent,
			View view, int position, long id) {
		return false;
	}
	public static ViewGroup contentContainer;
	@Override
	public void refreshData() {
	}

	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {
	}

}
