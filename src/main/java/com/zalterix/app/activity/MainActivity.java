/*
 * Builds the four-tab main screen. Each tab is a child activity started inside a
 * LocalActivityManager, and its decor view is collected in tabViews and shown by a
 * CustomViewPager. Tab labels and tab icons switch pages through MainTabClickListener using
 * indexes 0 to 3. The static activities list is indexed by currentIndex, which starts at 0, to
 * forward activity results and the reset call on resume. Its positions must therefore match the
 * tab indexes. onCreate binds the tab views first, then starts the tabs and attaches the pager,
 * and only then starts network setup and the start-advice request.
 */
package com.zalterix.app.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.ActivityCallback;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AvatarHelper;
import com.zalterix.app.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity 
{

	/**
	 * Indicator image under the tab bar; it is positioned by translating its image matrix rather
	 * than by layout.
	 */
	ImageView slideBar;
	/**
	 * Width in pixels of the slidebar drawable, read from the decoded bitmap in initSlideBar.
	 */
	int slideBarWidth = 0;
	/**
	 * Left inset that centres the indicator inside the first quarter of the screen, computed in
	 * initSlideBar.
	 */
	int slideBarOffset = 0;	
	/**
	 * Position of the visible tab, used as the index into activities when forwarding results and
	 * resetting on resume.
	 */
	int currentIndex = 0;
	private TextView homeIcon, discoveryIcon, mineIcon, serviceIcon;

	CustomViewPager viewPager;
	/**
	 * Decor views of the child activities in page order: 0 home, 1 community, 2 home service, 3
	 * mine. This matches the indexes given to MainTabClickListener and selectTab.
	 */
	List tabViews;

	// Tab页的Activity加入此列表，按当前Tab下标分发回调
	public static List activities = new ArrayList();

	// /////////intent/////////
	public static Intent homeIntent = null;
	/**
	 * These intents stay null until onCreate assigns them while starting each tab.
	 */
	public static Intent communityIntent = null;
	public static Intent homeServiceIntent = null;
	public static Intent mineIntent = null;

	/**
	 * Starts or resumes the child activity registered under id and returns the root view of its
	 * window, so the pager can show it as a page. Each tab uses its own id.
	 */
	private View startTab(String id, Intent intent) {
		Window window = localActivityManager.startActivity(id, intent);
		return window.getDecorView();
	}

	/**
	 * Created in onCreate with single-activity mode on; it must exist before startTab is called.
	 */
	private LocalActivityManager localActivityManager = null;

	/**
	 * Cleared by removeAllRecords.
	 */
	List pendingTabs = new ArrayList();

	private List tabList = new ArrayList();

	private void initNetwork() {
		Log.d("Temp", "HomeActivity initNetwork() -->> ");

		// The network setup work is handed to a NetworkInitThread bound to this activity; onCreate
		// calls this after all tabs are attached.
		NetworkInitThread initThread = new NetworkInitThread(this);
		initThread.start();
	}

	/** 选中某一个Tab */
	void selectTab(int index) {
		// All four icons are deselected first so that at most one stays selected. An index outside
		// 0 to 3 leaves none selected.
		View tabHome = findViewById(R.id.ic_tab_home);
		tabHome.setSelected(false);
		View tabDiscovery = findViewById(R.id.ic_tab_discovery);
		tabDiscovery.setSelected(false);
		View tabMine = findViewById(R.id.ic_tab_mine);
		tabMine.setSelected(false);
		View tabService = findViewById(R.id.ic_tab_service);
		tabService.setSelected(false);

		// The title-bar menu is hidden on every tab change.
		setMenuVisible(false);

		switch (index) {
		case 0:
			tabHome.setSelected(true);
			break;
		case 1:
			tabDiscovery.setSelected(true);
			break;
		case 2:
			tabService.setSelected(true);
			break;
		case 3:
			tabMine.setSelected(true);
			break;
		}
	}

	/** Tab文字绑定以及点击事件 */
	private void bindTabViews() {
		homeIcon = (TextView) findViewById(R.id.home_icon);
		discoveryIcon = (TextView) findViewById(R.id.discovery_icon);
		mineIcon = (TextView) findViewById(R.id.mine_icon);
		serviceIcon = (TextView) findViewById(R.id.service_icon);
		homeIcon.setOnClickListener(new MainTabClickListener(this, 0));
		discoveryIcon.setOnClickListener(new MainTabClickListener(this, 1));
		serviceIcon.setOnClickListener(new MainTabClickListener(this, 2));
		mineIcon.setOnClickListener(new MainTabClickListener(this, 3));

		findViewById(R.id.ic_tab_home).setOnClickListener(
				new MainTabClickListener(this, 0));
		findViewById(R.id.ic_tab_discovery).setOnClickListener(
				new MainTabClickListener(this, 1));
		findViewById(R.id.ic_tab_service).setOnClickListener(
				new MainTabClickListener(this, 2));
		findViewById(R.id.ic_tab_mine).setOnClickListener(
				new MainTabClickListener(this, 3));
	}

	/** 初始化滑动图标 */
	private void initSlideBar() {
		// The slidebar bitmap is decoded only to read its width.
		slideBar = (ImageView) findViewById(R.id.SlideBar_Top);
		Bitmap slideBarBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.slidebar);
		slideBarWidth = slideBarBitmap.getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// A quarter of the screen width, minus the bar width and 5 pixels, halved with integer
		// division. For example, a 1080-pixel screen and a 100-pixel bar give (270 - 100 - 5) / 2
		// = 82.
		slideBarOffset = (screenW / 4 - slideBarWidth - 5) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(slideBarOffset, 0);
		slideBar.setImageMatrix(matrix);
		slideBar.invalidate();

		// Marks the first tab as selected, matching the pager's starting item 0.
		selectTab(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is then passed to the child tab at currentIndex through ActivityCallback. The
		// activities list must already hold an entry at that index, or get throws.
		super.onActivityResult(requestCode, resultCode, data);
		((ActivityCallback) MainActivity.activities.get(currentIndex))
				.handleResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Log.d("MainActivity", "==onBackPressed==");
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yxt_new_main);// 设置主视图

		// Creates the shared AvatarHelper with this activity early; the returned instance is not
		// kept here.
		AvatarHelper.getInstance(this);

		MApp.getInstance().addActivity(this);

		localActivityManager = new LocalActivityManager(this, true);
		// Passes the saved state to the local manager before any child is started, so the children
		// can restore from it.
		localActivityManager.dispatchCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		bindTabViews();

		initSlideBar();

		// show contents
		viewPager = (CustomViewPager) findViewById(R.id.main_vp);
		// Assigned before the home tab is started, so the pager is already set when HomeActivity
		// is created.
		HomeActivity.contentContainer = viewPager;
		tabViews = new ArrayList();

		// home tab
		homeIntent = new Intent(this, HomeActivity.class);
		// Each add appends in page order, so the order of these four blocks fixes the tab indexes.
		tabViews.add(startTab("home", homeIntent));

		// 我们社区
		communityIntent = new Intent(this, CommunityActivity.class);
		tabViews.add(startTab("community", communityIntent));

		/** 生活服务 */
		homeServiceIntent = new Intent(this, HomeServiceActivity.class);
		tabViews.add(startTab("homecart", homeServiceIntent));

		// 我的
		mineIntent = new Intent(this, MineActivity.class);
		tabViews.add(startTab("Mine", mineIntent));

		viewPager.setAdapter(new MainPagerAdapter(this));
		// Starts on page 0, consistent with selectTab(0) in initSlideBar.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

		initNetwork();
		
		loadStartAdviceList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("MainActivity", "=========onDestroy=============");
	}

	@Override
	public void onResume() {
		// Each time this activity resumes, the child tab at currentIndex is told to reset; this
		// requires that child to have added itself to activities.
		super.onResume();
		((ActivityCallback) MainActivity.activities.get(currentIndex)).reset();
	}
	
	/** Drops what was collected for the signed-in user: the start-up adverts not shown yet. */
	public void removeAllRecords(boolean all) {
		// Only pendingTabs is cleared; the all flag is not read.
		pendingTabs.clear();
	}

	private void loadStartAdviceList()
	{
		// Posts "getStartAdviceList" with the params object inherited from BaseActivity;
		// StartAdviceCallback receives the reply.
		StartAdviceCallback callback = new StartAdviceCallback(this);
		callback.post("getStartAdviceList", params);
	}

}
