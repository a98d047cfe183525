/*
 * Drives the home and service tabs, the start-up advert, web pages, push broadcasts and the WeChat
 * entry screen with Robolectric, against the test server's store. Most tests log in and build the
 * main screen through startMain(), which keeps it and its home tab in fields, then tap tiles or
 * banners. The screens that would start are read back as intents from the application's
 * started-activity queue by started(), opened() and next(). These drain the queue, so each look
 * sees only what started since the one before. Screens under test are then built from those
 * intents by build(), which resolves implicit intents through the package manager.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.zalterix.app.activity.AdvertActivity;
import com.zalterix.app.activity.HomeActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.ServiceActivity;
import com.zalterix.app.activity.SignActivity;
import com.zalterix.app.activity.WebViewActivity;
import com.zalterix.app.adapter.GoodsAdapter;
import com.zalterix.app.model.ItemGroup;
import com.zalterix.app.model.ReportInfo;
import com.zalterix.app.view.ChatProgressDialog;
import com.zalterix.share.WXEntryActivity;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home and service tabs, the start-up advert, web pages, push messages and the
 * WeChat entry, from the main screen as the guide starts it (push and WeChat from their intents).
 */
public class HomeTest extends AppTestBase {

	private MainActivity main;
	private HomeActivity home;

	/**
	 * lastClickTime is static, so it outlives the test that set it; because SystemClock starts
	 * over in each test, a value left from an earlier test could be ahead of the new clock.
	 */
	@Before
	public void resetPullTime() {
		// the last accepted pull's time (SystemClock, which restarts per test)
		ReflectionHelpers.setStaticField(HomeActivity.class, "lastClickTime", 0L);
	}

	// ---- jobs ----

	@Test
	public void bannersShowOpenTheirPageAndReloadOnPull() throws Exception {
		login(USER);
		startMain();
		assertEquals(2 + 2, banners().getAdapter().getCount()); // two banners and the loop's two ends
		// Tapping the first banner starts the web screen with the banner's content HTML as url,
		// type 1, its title, and its id as a string.
		banners().getChildAt(0).performClick();
		Intent page = next(WebViewActivity.class);
		assertEquals("<p>欢迎新同学！</p>", page.getStringExtra("url"));
		assertEquals(1, page.getIntExtra("type", -1));
		assertEquals("新学期欢迎", page.getStringExtra("title"));
		assertEquals("1", page.getStringExtra("banner_id"));

		// A third banner for school 0 only appears after a pull reloads the list: 3 banners plus
		// the 2 loop ends make 5 pages.
		server.store.insert("banners", new JSONObject().put("schoolId", 0).put("title", "新")
				.put("imgUrl", "").put("detailUrl", "http://x/").put("content", ""));
		pull(home.findViewById(R.id.pullToRefreshScrollView));
		waitFor(() -> banners().getAdapter().getCount() == 3 + 2);
	}

	@Test
	public void newPostsPutADotOnTheirTileUntilItIsOpened() throws Exception {
		login(USER);
		startMain();
		waitFor(() -> !pref("marketFlag").isEmpty()); // the first answer is the baseline
		assertEquals(View.INVISIBLE, tile("侃吧").findViewById(R.id.msg_icon).getVisibility());
		// One more market post lifts the count above the stored baseline; switching tabs away and
		// back asks again, and only the market tile gets the dot.
		server.store.insert("posts", new JSONObject().put("type", "1").put("userId", "9002"));
		main.findViewById(R.id.ic_tab_discovery).performClick();
		main.findViewById(R.id.ic_tab_home).performClick();
		waitFor(() -> tile("侃吧").findViewById(R.id.msg_icon).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, tile("就业兼职").findViewById(R.id.msg_icon).getVisibility());

		// Opening the tile clears its dot and stores the current count of type "1" posts as the
		// new baseline.
		tap(tile("侃吧"));
		assertEquals("1", next("MarketActivity").getStringExtra("mType"));
		assertEquals(View.INVISIBLE, tile("侃吧").findViewById(R.id.msg_icon).getVisibility());
		assertEquals(String.valueOf(server.store.select("posts", p -> p.optString("type").equals("1")).size()),
				pref("marketFlag"));
	}

	@Test
	public void gridTilesOpenTheirScreensAndAskForLoginFirst() throws Exception {
		startMain();
		// Logged out, a tile that needs login starts the login screen, while the more tile starts
		// its screen by action.
		tap(tile("宿舍报修"));
		next(LoginActivity.class);
		tap(tile("更多"));
		assertEquals("DiscoveryActivity2", opened().getAction());

		login(USER);
		// Logged in, each tile's intent is resolved, and the activity it names must have a simple
		// name equal to the intent's action; the tile title is the failure message.
		for (String title : new String[] { "洗浴", "宿舍报修", "单车租赁", "公告", "侃吧", "就业兼职", "校园地图" }) {
			tap(tile(title));
			Intent intent = opened();
			assertEquals(title, intent.getAction(), screenOf(intent).getSimpleName());
		}
	}

	@Test
	public void bathTileShowsWhyWhenTheSchoolHasNoBath() throws Exception {
		// This user's school has no bath service, so the tile only toasts.
		login("13800000002");
		startMain();
		tap(tile("洗浴"));
		assertEquals("本校洗浴服务暂未开通", ShadowToast.getTextOfLatestToast());
		assertNothingOpened();
	}

	@Test
	public void chatBadgeCountsUnreadServiceMessagesAndTheButtonOpensTheChat() throws Exception {
		login(USER);
		// Two messages received on the service conversation give a badge of 2 when home is built.
		EMConversation service = EMChatManager.getInstance().getConversation(
				RuntimeEnvironment.getApplication().getString(R.string.service_id));
		service.receive();
		service.receive();
		startMain();
		TextView badge = (TextView) home.findViewById(R.id.msg_num);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());

		// The chat button shows the chat progress dialog and marks the conversation read; the
		// badge hides only after home shows again through a tab switch.
		tap(home.findViewById(R.id.right_layout));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ChatProgressDialog);
		assertEquals(0, service.getUnreadMsgCount());
		main.findViewById(R.id.ic_tab_discovery).performClick();
		main.findViewById(R.id.ic_tab_home).performClick();
		assertEquals(View.GONE, badge.getVisibility());

		// Offline, the button shows no dialog, only the network error toast; dialogs are reset
		// first so the earlier one does not count.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ShadowDialog.reset();
		tap(home.findViewById(R.id.right_layout));
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(main.getString(R.string.yxt_network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void goodsTilesRouteToTheirScreens() throws Exception {
		login(USER);
		startMain();
		ListView list = (ListView) home.findViewById(R.id.lstv);
		// Nothing in the app fills this list (no call loads it): the groups are given here.
		((GoodsAdapter) list.getAdapter()).setData(Arrays.asList(
				group("m-zh6", "Sign", "CardRecharge", "getBusList"), group("m-zh4", "Chat")));
		// Width is exactly 480 and the height spec is 0, which is UNSPECIFIED; the layout with
		// 2000 pixels of height then creates both groups' rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		list.layout(0, 0, 480, 2000);
		// group() gives each item an extra of {"id":n} by its place counting from 1, so
		// getBusList, the third route, sits in the template's third slot and hands on {"id":3}.
		list.getChildAt(0).findViewById(R.id.model_m_zh6_3).performClick();
		Intent bus = next("com.zalterix.app.activity.SchoolBusListActivity");
		assertEquals("com.zalterix.app.activity.SchoolBusListActivity", bus.getStringExtra("toWhere"));
		assertEquals("{\"id\":3}", bus.getStringExtra("click_to_param"));
		// The second group's only route, Chat, opens the chat dialog.
		list.getChildAt(1).findViewById(R.id.goods_img).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ChatProgressDialog);
	}

	@Test
	public void serviceIconsAskForLoginThenFlipIntoTheChat() throws Exception {
		startMain();
		main.findViewById(R.id.ic_tab_service).performClick();
		// Index 2 holds the service tab's screen; its icons are animating in when it first shows.
		Activity serviceTab = (Activity) MainActivity.activities.get(2);
		assertNotNull(serviceTab.findViewById(R.id.service_icon1).getAnimation()); // sliding in
		serviceTab.findViewById(R.id.service_icon1).performClick();
		next(LoginActivity.class);

		login(USER);
		// After login, an icon opens the chat dialog instead of the login screen.
		serviceTab.findViewById(R.id.service_icon2).performClick();
		runFor(1000);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ChatProgressDialog);

		// The service screen reached from the mine tab opens the chat from its icons too; dialogs
		// are reset so the tab's dialog cannot pass for this one.
		main.findViewById(R.id.ic_tab_mine).performClick();
		((Activity) MainActivity.activities.get(3)).findViewById(R.id.mine_service).performClick();
		Activity screen = build(next(ServiceActivity.class));
		ShadowDialog.reset();
		screen.findViewById(R.id.service_icon3).performClick();
		runFor(1000);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ChatProgressDialog);
	}

	@Test
	public void startUpAdvertsShowOneByOneAndRouteTheirTaps() throws Exception {
		// A third advert with text follows the two seeded ones, so the screen can be seen to show
		// text again after the second, which has none.
		server.store.table("adverts").add(new JSONObject().put("id", 3).put("schoolId", 0).put("imgUrl", "{server}/files/advert3.png").put("flag", "1")
				.put("context", "班车改点").put("toModel", "").put("click_to_param", "null"));
		login(USER);
		startMain();
		// The first advert's text shows. Tapping its image routes to the sign screen without a
		// click_to_param extra and moves on to the second advert.
		Activity advert = build(next(AdvertActivity.class));
		TextView text = (TextView) advert.findViewById(R.id.advert_text);
		assertEquals("签到领积分", text.getText().toString());
		advert.findViewById(R.id.advert_img).performClick();
		Intent sign = next(SignActivity.class);
		assertEquals("com.zalterix.app.activity.SignActivity", sign.getStringExtra("toWhere"));
		assertFalse(sign.hasExtra("click_to_param"));
		assertEquals(View.GONE, text.getVisibility()); // the second advert has no text
		advert.findViewById(R.id.advert_img).performClick(); // "Chat"
		assertTrue(ShadowDialog.getLatestDialog() instanceof ChatProgressDialog);
		// Closing moves to the next advert, and closing the last one finishes the screen.
		advert.findViewById(R.id.close_btn).performClick();
		assertEquals(View.VISIBLE, text.getVisibility()); // the third advert's text shows again
		assertEquals("班车改点", text.getText().toString());
		advert.findViewById(R.id.close_btn).performClick();
		assertTrue(advert.isFinishing());
	}

	@Test
	public void webPagesShowUrlTextAssetOrAboutAndCountBannerViews() throws Exception {
		login(USER);
		startMain();
		banners().getChildAt(0).performClick();
		// The banner's page loads its HTML content through loadDataWithBaseURL with a JavaScript
		// interface named yxt, and the server counts one view on banner 1.
		WebViewActivity banner = (WebViewActivity) build(next(WebViewActivity.class));
		assertEquals("新学期欢迎", ((TextView) banner.findViewById(R.id.title)).getText().toString());
		assertTrue(shadowOf(web(banner)).getLastLoadDataWithBaseURL().data.contains("欢迎新同学"));
		assertNotNull(shadowOf(web(banner)).getJavascriptInterface("yxt"));
		waitFor(() -> server.store.find("banners", "id", 1).optInt("pv") == 1);

		// Type 2 loads the file named by the file extra; the data of each file listed here
		// contains an <h3>.
		for (String file : new String[] { "about_us.html", "pay_help.html", "agreement.html",
				"user_reg_protocol.html", "cash_info.html" }) {
			Intent asset = new Intent(main, WebViewActivity.class).putExtra("type", 2).putExtra("file", file);
			assertTrue(file, shadowOf(web(build(asset))).getLastLoadDataWithBaseURL().data.contains("<h3>"));
		}
		// Type 3 shows the about text.
		Intent about = new Intent(main, WebViewActivity.class).putExtra("type", 3);
		assertTrue(shadowOf(web(build(about))).getLastLoadDataWithBaseURL().data.contains("关于我们"));
		// With no type, a click_to_param JSON carrying url and title makes the screen load that
		// url.
		Intent routed = new Intent(main, WebViewActivity.class).putExtra("click_to_param",
				"{\"url\":\"http://127.0.0.1/x\",\"title\":\"活动\"}");
		WebViewActivity page = (WebViewActivity) build(routed);
		assertEquals("http://127.0.0.1/x", shadowOf(web(page)).getLastLoadedUrl());
		// back after a link in the page goes back a page; back on the first page closes the screen
		shadowOf(web(page)).pushEntryToHistory("http://127.0.0.1/x");
		shadowOf(web(page)).pushEntryToHistory("file:///android_asset/about_us.html");
		pressBack(page);
		assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
		assertFalse(page.isFinishing());
		pressBack(page);
		assertTrue(page.isFinishing());
	}

	@Test
	public void moreListOpensBusAndTimetableWhenLoggedIn() throws Exception {
		// The more screen lists two items. Logged out, the first asks for login; after login they
		// open the bus list and the timetable.
		startMain();
		tap(tile("更多"));
		Activity more = build(opened());
		ListView list = (ListView) more.findViewById(R.id.lstv);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		next(LoginActivity.class);
		login(USER);
		list.performItemClick(null, 0, 0);
		assertEquals("SchoolBusListActivity", screenOf(opened()).getSimpleName());
		list.performItemClick(null, 1, 0);
		assertEquals("CourseActivity", screenOf(opened()).getSimpleName());
	}

	@Test
	public void signInFromTheAdvertAddsPointsOnceADay() throws Exception {
		login(USER);
		startMain();
		// The first advert's image routes to the sign screen, which is built here from that
		// intent.
		Activity advert = build(next(AdvertActivity.class));
		advert.findViewById(R.id.advert_img).performClick();
		Intent signIntent = next(SignActivity.class);
		Activity sign = build(signIntent);
		View button = sign.findViewById(R.id.sign_btn);
		assertTrue(button.isClickable());
		// Signing in makes the button unclickable and selects its background; the user's points
		// then read 25.
		button.performClick();
		waitFor(() -> !button.isClickable());
		assertTrue(sign.findViewById(R.id.sign_btn_bg).isSelected());
		assertEquals(25, server.store.find("users", "userId", "9001").optInt("integral"));

		// A second sign screen from the same intent is refused for the day, and the points stay at
		// 25.
		Activity again = build(signIntent);
		again.findViewById(R.id.sign_btn).performClick();
		waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(25, server.store.find("users", "userId", "9001").optInt("integral"));
	}

	@Test
	public void pushMessageNotifiesAndOpeningItRoutesByKey() throws Exception {
		login(USER);
		// A message broadcast shows one notification, titled with the message's title.
		push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_TITLE, "充值到账")
				.putExtra(JPushInterface.EXTRA_MESSAGE, "您的洗浴卡已充值 20 元"));
		List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("充值到账", shadowOf(shown.get(0)).getContentTitle().toString());

		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList()); // in the background
		// Opened while the app is in the background, the notification starts the main screen
		// first, then the screen its key names, carrying the key.
		push(notificationOpened("getRepairList"));
		List<Intent> screens = started(false);
		assertEquals(MainActivity.class.getName(), screens.get(0).getComponent().getClassName());
		Intent repair = screens.get(1);
		assertEquals("com.zalterix.app.activity.RepairActivity", repair.getComponent().getClassName());
		assertEquals("getRepairList", repair.getStringExtra("key"));
	}

	@Test
	public void weChatShowsTheSharedInfoOrBringsTheAppBack() throws Exception {
		// The show command toasts the extra info it carries.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(WechatHandlerActivity.EXTRA_COMMAND,
				WechatHandlerActivity.COMMAND_SHOW).putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自校园的分享"))
				.setup();
		assertEquals("来自校园的分享", ShadowToast.getTextOfLatestToast());
		// An intent without a command starts the welcome screen.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup();
		assertEquals("com.zalterix.app.activity.WelComeActivity", opened().getComponent().getClassName());
	}

	// ---- rules, branches and error paths ----

	@Test
	public void bannerWithNothingToShowOnlyToasts() throws Exception {
		// The only banner has neither a detail URL nor content, so tapping it toasts a data error
		// and starts nothing.
		server.store.table("banners").clear();
		server.store.insert("banners", new JSONObject().put("schoolId", 0).put("title", "空").put("imgUrl", "")
				.put("detailUrl", "").put("content", ""));
		startMain();
		banners().getChildAt(0).performClick();
		waitFor(() -> "数据异常,请稍后重试～".equals(ShadowToast.getTextOfLatestToast()));
		assertNothingOpened();
	}

	@Test
	public void noStartUpAdvertsNoAdvertScreen() throws Exception {
		// With no adverts, nothing starts at all, even when advert screens are counted.
		server.store.table("adverts").clear();
		startMain();
		runFor(1000);
		assertEquals(Collections.emptyList(), started(true));
	}

	@Test
	public void pushOpenedInTheForegroundGoesStraightThereAndBadExtrasDoNothing() throws Exception {
		login(USER);
		// A running process with this package's name and foreground importance puts the app in
		// front, so an opened notification starts only its target screen, without the main screen
		// first.
		ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
				RuntimeEnvironment.getApplication().getPackageName(), 1, null);
		app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(app));
		push(notificationOpened("getWalletHis"));
		List<Intent> screens = started(false);
		assertEquals(1, screens.size());
		assertEquals("com.zalterix.app.activity.MyPurseBillActivity", screens.get(0).getComponent().getClassName());
		// Extras that are not JSON start nothing.
		push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
		assertNothingOpened();
	}

	// ---- helpers ----

	/** The main screen as the guide starts it, with its answers handled; home is its first tab. */
	private void startMain() throws Exception {
		// Built with an explicit intent to MainActivity; index 0 of MainActivity.activities is the
		// home tab.
		main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		home = (HomeActivity) MainActivity.activities.get(0);
		// The banners are the first answer waited for; the ten rounds after it each sleep 50 ms
		// and then run whatever has come in, so the start's other answers arrive.
		waitFor(() -> banners().getAdapter() != null);
		for (int i = 0; i < 10; i++) { // the other answers of the start
			Thread.sleep(50);
			waitFor(() -> true);
		}
	}

	private static Activity build(Intent intent) throws Exception {
		Activity a = Robolectric.buildActivity(screenOf(intent).asSubclass(Activity.class), intent).setup().get();
		// Answers asked for during setup are let run before the screen is used.
		waitFor(() -> true);
		return a;
	}

	private static Class<?> screenOf(Intent intent) throws Exception {
		// An implicit intent resolves to a default-category activity; when none matches, the test
		// fails with the intent in the message.
		if (intent.getComponent() == null) {
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			assertNotNull("no screen for " + intent, info);
			return Class.forName(info.activityInfo.name);
		}
		return Class.forName(intent.getComponent().getClassName());
	}

	private ViewPager banners() {
		return (ViewPager) home.findViewById(R.id.viewPager);
	}

	/** The home grid's tile with that title. */
	private View tile(String title) {
		// Fails when no cell carries exactly that label.
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.home_gridview);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			if (((TextView) cell.findViewById(R.id.item_text)).getText().toString().equals(title)) {
				return cell;
			}
		}
		throw new AssertionError("no tile " + title);
	}

	/** A tap on a ripple view (a grid cell's), its ripple run to the end. */
	private static void tap(View v) {
		// Cells take clicks on their ripple layout, and views without one are clicked directly;
		// the second that follows lets the ripple end so the click's action has run.
		View ripple = v.findViewById(R.id.item_image_layout);
		(ripple != null ? ripple : v).performClick();
		runFor(1000);
	}

	/** A finger drawn down the view and lifted. */
	private static void pull(View v) {
		// Down at y 10, then twenty moves of 40 pixels to y 800, each event's time in ms equal to
		// its y; the lift comes at 900 ms.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 40; y <= 800; y += 40) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, 800, 0));
	}

	private static String pref(String key) {
		return com.zalterix.app.utils.PrefUtil.getPreference(key);
	}

	/**
	 * Each route becomes an item with an empty key and an extra of {"id":n}, counting from 1:
	 * group("m", "A", "B") gives A with id 1 and B with id 2.
	 */
	private static ItemGroup group(String template, String... routes) {
		ItemGroup g = new ItemGroup();
		g.name = template;
		g.items = new ArrayList<>();
		for (int i = 0; i < routes.length; i++) {
			ReportInfo r = new ReportInfo();
			r.key = "";
			r.value = routes[i];
			r.extra = "{\"id\":" + (i + 1) + "}";
			g.items.add(r);
		}
		return g;
	}

	/** The back key pressed and let go. */
	private static void pressBack(Activity screen) {
		// Both halves go through dispatchKeyEvent, so handlers for the press and for the release
		// each see it.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static WebView web(Activity screen) {
		// The WebView is taken as the layout's second child, at index 1.
		return (WebView) ((ViewGroup) screen.findViewById(R.id.app_webview_layout)).getChildAt(1);
	}

	/** The intent the push service sends when a notification with that key is opened. */
	private static Intent notificationOpened(String key) throws Exception {
		return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
				new JSONObject().put("key", key).toString());
	}

	private static void push(Intent intent) {
		// The package name goes in as the category before sending, and idling the main looper runs
		// the receivers before this returns.
		intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The screens started since the last look, oldest first, the start-up advert left out. */
	private static List<Intent> started(boolean withAdvert) {
		List<Intent> out = new ArrayList<>();
		// Drawing empties the queue. Each drawn intent goes to the front, so the list ends in the
		// reverse of the order drawn. With withAdvert false, intents naming the advert screen are
		// dropped, but intents without a component are kept.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			if (withAdvert || i.getComponent() == null || !i.getComponent().getClassName().equals(AdvertActivity.class.getName())) {
				out.add(0, i);
			}
		}
		return out;
	}

	private static void assertNothingOpened() {
		assertEquals(Collections.emptyList(), started(false));
	}

	/** The last screen started since the last look, other than the start-up advert. */
	private static Intent opened() {
		// Fails when nothing started; otherwise gives the last entry of started(false).
		List<Intent> all = started(false);
		assertFalse("nothing started", all.isEmpty());
		return all.get(all.size() - 1);
	}

	private static Intent next(Class<?> screen) {
		return next(screen.getName());
	}

	/** The last screen of that name (class or action) started since the last look. */
	private static Intent next(String name) {
		Intent found = null;
		// Every started intent is drained, adverts included, and the last one matching by action
		// or class name is kept, so a later look sees none of them.
		for (Intent i : started(true)) {
			if (name.equals(i.getAction()) || i.getComponent() != null && i.getComponent().getClassName().equals(name)) {
				found = i;
			}
		}
		assertNotNull("not started: " + name, found);
		return found;
	}
}
