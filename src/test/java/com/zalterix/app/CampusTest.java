/*
 * Robolectric tests that drive the campus screens through the app's own views against the stub
 * server, reading results from the views, the server's store and the intents the app started. The
 * helpers find the intent the app asked for (`started`), build and set up its screen (`start`,
 * `next`), and map list indexes to adapter rows past the pull-to-refresh header. Every screen that
 * needs an account calls `login` before opening it. Seeding through `server.store` happens before
 * the screen loads. `openCell` keeps the intent it launched in the `cell` field so that a test can
 * return the list's result to the grid afterwards.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.adapter.BaseListAdapter;
import com.zalterix.app.activity.CourseActivity;
import com.zalterix.app.activity.CourseDetailActivity;
import com.zalterix.app.activity.CourseListActivity;
import com.zalterix.app.activity.DiscoveryActivity2;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.NotificationActivity;
import com.zalterix.app.activity.SchoolBusDetailActivity;
import com.zalterix.app.activity.SchoolBusListActivity;
import com.zalterix.app.activity.SchoolMapActivity;
import com.zalterix.app.activity.SchoolRoomActivity;
import com.zalterix.app.activity.SchoolRoomStatusActivity;
import com.zalterix.app.activity.WebViewActivity;
import com.zalterix.stub.StubServer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Timetable, course list and detail, free rooms, school bus, campus map, notices. */
public class CampusTest extends AppTestBase {

	/** A push notification with the key opened by the user, as the push service delivers it. */
	static void push(String key) {
		// The extra is a JSON object whose `key` field carries the given text, and the category
		// matches the app's package so the app's receiver is reached.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.addCategory("com.zalterix.app").putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"" + key + "\"}"));
		// Idling the main looper runs the receiver before the caller looks for the screen it
		// started.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The main screen, its home tab's tile with the title tapped: the screen it opens. */
	static <T extends Activity> T tile(String title, Class<T> type) throws Exception {
		// `setup()` takes the main screen through create, start and resume, and the window is then
		// laid out at 480x800 so that the home grid builds its cell views.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = main.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		// The home tab is the first entry of `MainActivity.activities`; the base class clears that
		// list before each test, so it belongs to this main screen.
		ViewGroup grid = (ViewGroup) ((Activity) MainActivity.activities.get(0)).findViewById(R.id.home_gridview);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			if (title.equals(((TextView) cell.findViewById(R.id.item_text)).getText().toString())) {
				cell.findViewById(R.id.item_image_layout).performClick();
				// The clock runs on for a second so that anything the tap posts with a delay has
				// fired before the started intents are read.
				runFor(1000);
				return next(type);
			}
		}
		// Reached when no laid-out cell carries the title, including when the grid has no
		// children.
		throw new AssertionError("no tile " + title);
	}

	/** Starts the screen of the type that the app asked for (screens started meanwhile, such as the start advert, left aside). */
	static <T extends Activity> T next(Class<T> type) throws Exception {
		// `started` finds the intent and `start` builds and sets up its screen; the cast fails if
		// the component is some other class.
		return type.cast(start(started(type)).get());
	}

	/** The intent of the last screen of the type the app asked for. */
	static Intent started(Class<?> type) {
		Intent intent;
		// `getNextStartedActivity` takes intents off the queue in order, so those before the match
		// are dropped and those after it stay for the next call. For example, an advert started
		// before `DiscoveryActivity2` is skipped when asking for `DiscoveryActivity2`.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (type.getName().equals(component(intent))) {
				return intent;
			}
		}
		throw new AssertionError(type.getSimpleName() + " not started");
	}

	/**
	 * The class name an intent starts: taken from an explicit component, or else from the activity
	 * the package manager resolves for an implicit intent.
	 */
	static String component(Intent intent) {
		return intent.getComponent() != null ? intent.getComponent().getClassName()
				: RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		// The class is loaded by the resolved name and must be an `Activity`. The screen is built
		// with the app's own intent, so its extras reach it, and is set up through resume.
		return Robolectric.buildActivity(Class.forName(component(intent)).asSubclass(Activity.class), intent).setup();
	}

	/** The row view the list's adapter gives for the position (bound as the list shows it). */
	static View row(AdapterView<?> list, int position) {
		// A null convert view makes the adapter inflate and bind a fresh row. That row is not the
		// list's own child, but taps on it act on the same data.
		return list.getAdapter().getView(position, null, (ViewGroup) list);
	}

	/** The app's adapter of the screen's pull-to-refresh list (R.id.lstv). */
	static BaseListAdapter items(Activity a) {
		// `PullToRefreshListView` gives its list a header, which makes the `ListView` wrap the
		// app's adapter in a `HeaderViewListAdapter`; the wrapped adapter is the app's.
		return (BaseListAdapter) ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
	}

	static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.lstv)).getRefreshableView();
	}

	/** The row of item i as the list shows it (after its header). */
	static View item(Activity a, int i) {
		// The header takes position 0, so item 0 is at position 1 and item i at position i + 1.
		return row(list(a), i + 1);
	}

	static void tapItem(Activity a, int i) {
		// The click uses the same header-shifted position as `item`, so the app's listener sees
		// the position it would get from a real tap on that row.
		list(a).performItemClick(item(a, i), i + 1, 0);
	}

	/** A finger pulling the screen's list down from its top (or up from its bottom) and letting go. */
	static void pull(Activity a, boolean down) {
		View v = a.findViewById(R.id.lstv);
		// Idling first lets pending layout finish, so `getHeight()` below is the list's real
		// height.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// Pulling down starts 10 px from the top and moves +20 px a step; pulling up starts 10 px
		// above the bottom and moves -20 px a step. The 30 moves drag 600 px in all: from y 10 to
		// 610 when pulling down, or from height - 10 to height - 610 when pulling up.
		int from = down ? 10 : v.getHeight() - 10, step = down ? 20 : -20;
		// All events share one time stamp `t`, so the view sees the gesture by distance only, not
		// by speed.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		for (int i = 1; i <= 30; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, from + i * step, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, from + 30 * step, 0));
		// Idling after the release runs whatever the pull posted, such as the refresh or load
		// request.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view of the given id in the window shown last (a popup over the screen). */
	static View popup(int id) {
		// `WindowManagerGlobal` keeps the root views in the order their windows were added, so the
		// last one is the popup opened most recently.
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		return windows.get(windows.size() - 1).findViewById(id);
	}

	static int selections(StubServer s, int course) {
		// Counts the stored selection rows for the course whose `userId` is "9001"; a result of 0
		// means the course was left.
		return s.store.select("selections", x -> x.optInt("courseId") == course && x.optString("userId").equals("9001")).size();
	}

	private ViewGroup gridCourses(CourseActivity grid) {
		return (ViewGroup) grid.findViewById(R.id.custom_view);
	}

	private CourseActivity timetable() throws Exception {
		// Logs in, opens the 更多 tile, and taps row 1 of its list, which starts the timetable. It
		// returns only once the grid has drawn at least one course view.
		login(USER);
		Activity more = tile("更多", DiscoveryActivity2.class);
		AdapterView<?> list = (AdapterView<?>) more.findViewById(R.id.lstv);
		list.performItemClick(row(list, 1), 1, 0);
		CourseActivity grid = next(CourseActivity.class);
		waitFor(() -> gridCourses(grid).getChildCount() > 0);
		return grid;
	}

	@Test
	public void timetableShowsTheCoursesTaken() throws Exception {
		CourseActivity grid = timetable();
		// Only the seeded selection is on the grid, and week 1 is shown on opening.
		assertEquals(1, gridCourses(grid).getChildCount());
		assertEquals("大学英语", ((TextView) gridCourses(grid).getChildAt(0)).getText().toString());
		assertEquals("第1周", ((TextView) grid.findViewById(R.id.course_weeks_tv)).getText().toString());
	}

	/**
	 * The intent `openCell` launched for a result. It is kept so that `receiveResult` can hand the
	 * list's answer back to the grid under that same intent.
	 */
	private Intent cell;

	/** An empty cell (row = section - 1, column = weekday) tapped twice: the course list of that cell. */
	private CourseListActivity openCell(CourseActivity grid, int row, int column) throws Exception {
		ViewGroup rows = (ViewGroup) grid.findViewById(R.id.list_content);
		// The cell box is looked up by resource name: with column 1 the id is `layout_item1`
		// inside the row at index `row`.
		View box = rows.getChildAt(row).findViewById(rows.getResources().getIdentifier("layout_item" + column, "id",
				grid.getPackageName()));
		// Both taps come before the started-for-result intent is read below.
		box.performClick();
		box.performClick();
		// The queued start-for-result entry holds the intent; it is stored in `cell` and then used
		// to build the list screen.
		cell = shadowOf(grid).getNextStartedActivityForResult().intent;
		return (CourseListActivity) start(cell).get();
	}

	private static AdapterView<?> courses(CourseListActivity list) {
		return (AdapterView<?>) list.findViewById(R.id.list_view);
	}

	@Test
	public void pickACourseInAnEmptyCellAndSeeItOnTheGrid() throws Exception {
		CourseActivity grid = timetable();
		CourseListActivity list = openCell(grid, 0, 1);
		// Row 0, column 1 (first section, Monday) has two courses on offer, with 线性代数 second.
		waitFor(() -> courses(list).getAdapter().getCount() == 2);
		View second = row(courses(list), 1);
		assertEquals("线性代数", text(second, R.id.title_info));
		assertEquals("加入课程", text(second, R.id.select_btn));
		second.findViewById(R.id.select_btn).performClick();
		// The list finishes after the pick, and by then the server has stored the selection of
		// course 53.
		waitFor(list::isFinishing);
		assertEquals(1, selections(server, 53));

		// the choice comes back to the grid, which shows it at once
		shadowOf(grid).receiveResult(cell, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals(2, gridCourses(grid).getChildCount());
		assertEquals("线性代数", ((TextView) gridCourses(grid).getChildAt(1)).getText().toString());
	}

	@Test
	public void courseListSearchesByNameAndChangesTerm() throws Exception {
		CourseListActivity list = openCell(timetable(), 0, 1);
		waitFor(() -> courses(list).getAdapter().getCount() == 2);
		((TextView) list.findViewById(R.id.deliver_name)).setText("线性");
		// Both the shown count and the data size are checked, so a count of 1 that does not come
		// from the filtered data is not taken for the result.
		waitFor(() -> courses(list).getAdapter().getCount() == 1 && ((BaseListAdapter) courses(list).getAdapter()).getData().size() == 1);
		assertEquals("线性代数", text(row(courses(list), 0), R.id.title_info));

		// the other term has no course in this cell
		list.findViewById(R.id.change_term_layout).performClick();
		AdapterView<?> terms = (AdapterView<?>) popup(R.id.order_type_list);
		// Position 1 of the term popup is the second term, which has no course in this cell.
		terms.performItemClick(row(terms, 1), 1, 0);
		waitFor(() -> ((BaseListAdapter) courses(list).getAdapter()).isDataEmpty());
		assertTrue(((TextView) list.findViewById(R.id.change_term)).getText().toString().contains("2015-2016学年第一学期"));
	}

	@Test
	public void leaveACourseFromTheList() throws Exception {
		// Tuesday, third section: the course taken
		CourseListActivity list = openCell(timetable(), 2, 2);
		// A count of 1 alone could be the empty-state row, so `!isDataEmpty()` requires a real
		// course row.
		waitFor(() -> courses(list).getAdapter().getCount() == 1 && !((BaseListAdapter) courses(list).getAdapter()).isDataEmpty());
		View english = row(courses(list), 0);
		assertEquals("退出课程", text(english, R.id.select_btn));
		english.findViewById(R.id.select_btn).performClick();
		// `cart_dialog_right` is the dialog's confirming button; the server change and the finish
		// come only after it.
		ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right).performClick();
		waitFor(list::isFinishing);
		assertEquals(0, selections(server, 52));
		// After leaving, the result intent carries no `item` extra.
		assertNull(shadowOf(list).getResultIntent().getSerializableExtra("item"));
	}

	@Test
	public void addACourseFromItsDetail() throws Exception {
		CourseListActivity list = openCell(timetable(), 0, 1);
		waitFor(() -> courses(list).getAdapter().getCount() == 2);
		// This list has no header, so position 0 is the first course.
		courses(list).performItemClick(row(courses(list), 0), 0, 0);
		CourseDetailActivity detail = next(CourseDetailActivity.class);
		TextView add = (TextView) detail.findViewById(R.id.submit_btn);
		assertEquals("添加", add.getText().toString());
		add.performClick();
		waitFor(detail::isFinishing);
		assertEquals(1, selections(server, 51));
	}

	@Test
	public void weekPickerShowsTheCoursesOfThatWeek() throws Exception {
		// The selection is stored before the timetable loads, so the grid loads both courses from
		// its first request.
		server.store.insert("selections", new JSONObject().put("courseId", 53).put("userId", "9001"));
		CourseActivity grid = timetable();
		waitFor(() -> gridCourses(grid).getChildCount() == 2);
		// 线性代数 runs in weeks 1-8 only
		grid.findViewById(R.id.weeks_menu).performClick();
		AdapterView<?> weeks = (AdapterView<?>) popup(R.id.pop_menu_list);
		// Week rows start at position 0 for week 1, so position 8 is week 9.
		weeks.performItemClick(row(weeks, 8), 8, 0);
		assertEquals("第9周", ((TextView) grid.findViewById(R.id.course_weeks_tv)).getText().toString());
		waitFor(() -> gridCourses(grid).getChildCount() == 1);
		assertEquals("大学英语", ((TextView) gridCourses(grid).getChildAt(0)).getText().toString());
	}

	@Test
	public void leaveACourseFromItsDetail() throws Exception {
		CourseActivity grid = timetable();
		gridCourses(grid).getChildAt(0).performClick();
		CourseDetailActivity detail = next(CourseDetailActivity.class);
		TextView leave = (TextView) detail.findViewById(R.id.submit_btn);
		assertEquals("退出课程", leave.getText().toString());
		leave.performClick();
		// confirm in the dialog
		ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right).performClick();
		waitFor(detail::isFinishing);
		assertEquals(0, selections(server, 52));
	}

	@Test
	public void freeRoomsOfABuildingForADate() throws Exception {
		login(USER);
		Activity buildings = start(new Intent(RuntimeEnvironment.getApplication(), SchoolRoomActivity.class)).get();
		waitFor(() -> items(buildings).getData() != null);
		assertEquals("第一教学楼", text(item(buildings, 0), R.id.left_lable));
		tapItem(buildings, 0);
		SchoolRoomStatusActivity rooms = next(SchoolRoomStatusActivity.class);
		waitFor(() -> items(rooms).getCount() == 3);

		// the next Friday in the 29-day gallery (today at 14): room 101 busy all morning, 102 free
		Calendar day = Calendar.getInstance();
		// `Calendar.FRIDAY` is 6. On a Wednesday (4), (6 - 4 + 7) % 7 = 2 days ahead; on a Friday
		// the result 0 becomes 7, so the coming Friday is used, never today.
		int ahead = (Calendar.FRIDAY - day.get(Calendar.DAY_OF_WEEK) + 7) % 7;
		ahead = ahead == 0 ? 7 : ahead;
		AdapterView<?> gallery = (AdapterView<?>) rooms.findViewById(R.id.date_gallery);
		// Today sits at position 14, so the position is 15 to 21, within the gallery's positions 0
		// to 28.
		gallery.performItemClick(row(gallery, 14 + ahead), 14 + ahead, 0);
		// The wait is for the first icon of room 101 to turn busy; the checks after it hold for
		// the same answer.
		waitFor(() -> icon(item(rooms, 0), R.id.icon1) == R.drawable.yxt_room_not_empty);
		assertEquals(R.drawable.yxt_room_not_empty, icon(item(rooms, 0), R.id.icon4));
		assertEquals(R.drawable.yxt_room_empty_icon, icon(item(rooms, 1), R.id.icon1));
		assertEquals("08:00", text(item(rooms, 0), R.id.time1));

		// afternoon tab: its time points, and 101 free on Friday afternoon
		rooms.findViewById(R.id.recharge_bill).performClick();
		assertEquals("14:00", text(item(rooms, 0), R.id.time1));
		assertEquals(R.drawable.yxt_room_empty_icon, icon(item(rooms, 0), R.id.icon1));
	}

	private static int icon(View row, int id) {
		// Reads back the resource id that the row's background drawable was created from, so icons
		// are compared by resource rather than by image.
		return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void freeRoomsNotOpenForASchoolWithoutBuildings() throws Exception {
		// The second seeded account belongs to a school with no buildings.
		login("13800000002");
		Activity buildings = start(new Intent(RuntimeEnvironment.getApplication(), SchoolRoomActivity.class)).get();
		waitFor(() -> "暂未开通，敬请期待".equals(items(buildings).emptyMessage));
		// The empty row is taken before the clock runs on, so the check is on that same view after
		// 1.6 s of posted delays have fired.
		View empty = item(buildings, 0);
		runFor(1600);
		assertEquals("暂未开通，敬请期待", text(empty, R.id.empty_info));
	}

	@Test
	public void schoolBusesOpenTheirPageTheirTextOrTheDetail() throws Exception {
		login(USER);
		Activity more = tile("更多", DiscoveryActivity2.class);
		AdapterView<?> menu = (AdapterView<?>) more.findViewById(R.id.lstv);
		// Row 0 of the 更多 list opens the school bus list.
		menu.performItemClick(row(menu, 0), 0, 0);
		Activity buses = next(SchoolBusListActivity.class);
		waitFor(() -> items(buses).getData() != null && items(buses).getData().size() == 3);
		// shown newest first
		assertEquals("假期返校专线", text(item(buses, 0), R.id.item_title));
		tapItem(buses, 0);
		AdapterView<?> detail = (AdapterView<?>) next(SchoolBusDetailActivity.class).findViewById(R.id.list_view);
		// The right-hand column of the detail's first row shows "3".
		assertEquals("3", text(row(detail, 0), R.id.item_right));
		tapItem(buses, 1);
		Intent page = started(WebViewActivity.class);
		// With type 1 the bus's text itself is sent in `url`; the third bus below sends its page
		// address instead.
		assertEquals(1, page.getIntExtra("type", 0));
		assertTrue(page.getStringExtra("url").contains("周六、周日"));
		tapItem(buses, 2);
		assertEquals("http://127.0.0.1/bus/1.html", started(WebViewActivity.class).getStringExtra("url"));
	}

	@Test
	public void busListPagesOnPullUp() throws Exception {
		for (int i = 0; i < 10; i++) {
			// Together with the three seeded buses these make 13. The first page shows 10, and a
			// pull-up brings the other 3.
			server.store.insert("buses", new JSONObject().put("title", "加班车" + i).put("content", "").put("detailUrl", ""));
		}
		SchoolBusListActivity buses = Robolectric.setupActivity(SchoolBusListActivity.class);
		waitFor(() -> items(buses).getData() != null && items(buses).getData().size() == 10);
		// the answer held back while the pull settles: the app fills the shown list on the HTTP thread
		synchronized (server.store) {
			pull(buses, false);
		}
		waitFor(() -> items(buses).getCount() == 13);
	}

	@Test
	public void noticesOpenTheirPage() throws Exception {
		login(USER);
		Activity notices = tile("公告", NotificationActivity.class);
		waitFor(() -> items(notices).getData() != null && items(notices).getData().size() == 3);
		assertEquals("五一假期宿舍管理通知", text(item(notices, 0), R.id.notice_info));
		tapItem(notices, 0);
		Intent page = started(WebViewActivity.class);
		assertEquals(1, page.getIntExtra("type", 0));
		assertTrue(page.getStringExtra("url").contains("4月29日"));
		tapItem(notices, 1);
		assertEquals("http://127.0.0.1/notice/2.html", started(WebViewActivity.class).getStringExtra("url"));
	}

	@Test
	public void refreshingNoticesLoggedOutAsksForLogin() throws Exception {
		push("com.zalterix.app.activity.NotificationActivity");
		// Opened from the push while logged out; the list still loads three notices.
		Activity notices = next(NotificationActivity.class);
		waitFor(() -> items(notices).getData() != null && items(notices).getData().size() == 3);
		pull(notices, true);
		// The pull-down refresh without an account empties the list and starts the login screen,
		// which `started` checks.
		assertTrue(items(notices).isDataEmpty());
		started(LoginActivity.class);
	}

	/** After a return the notices start again at page one, so the next pull-up brings page two. */
	@Test
	public void noticesPageFromTheFirstAgainAfterAReturn() throws Exception {
		// Ten notices plus the three seeded make 13, so page one is 10 and page two brings 3.
		for (int i = 0; i < 10; i++) {
			server.store.insert("notices", new JSONObject().put("title", "通知" + i).put("imgUrl", "").put("content", "").put("detailUrl", ""));
		}
		login(USER);
		ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class).setup();
		NotificationActivity notices = screen.get();
		waitFor(() -> items(notices).getData() != null && items(notices).getData().size() == 10);
		// Moving to row 9, the last loaded row, puts the list at its end, so the pull-up reaches
		// the load-more state.
		list(notices).setSelection(9);
		synchronized (server.store) {
			pull(notices, false);
		}
		waitFor(() -> items(notices).getData().size() == 13);
		// Pausing and resuming reloads page one, so the data drops back to 10. The pull after it
		// must then load page two again, back to 13, rather than a later page.
		screen.pause().resume();
		waitFor(() -> items(notices).getData().size() == 10);
		list(notices).setSelection(9);
		synchronized (server.store) {
			pull(notices, false);
		}
		waitFor(() -> items(notices).getData().size() == 13);
	}

	private static List<Overlay> markers(Activity map) {
		// The `MapView` is the first child of the `map_view` container; its map's overlays are the
		// markers shown.
		MapView view = (MapView) ((ViewGroup) map.findViewById(R.id.map_view)).getChildAt(0);
		return view.getMap().getOverlays();
	}

	@Test
	public void campusMapMarkersFilteredByCategory() throws Exception {
		login(USER);
		Activity map = tile("校园地图", SchoolMapActivity.class);
		waitFor(() -> markers(map).size() == 5);
		// the category panel: 食堂
		map.findViewById(R.id.map_menu).performClick();
		AdapterView<?> types = (AdapterView<?>) map.findViewById(R.id.menu_gridview);
		// The category grid fills asynchronously. Position 1 is 食堂, which leaves one marker.
		waitFor(() -> types.getAdapter().getCount() == 4);
		types.performItemClick(row(types, 1), 1, 0);
		assertEquals(1, markers(map).size());
		// a marker tapped shows its info window at the marker
		Marker canteen = (Marker) markers(map).get(0);
		BaiduMap baidu = ((MapView) ((ViewGroup) map.findViewById(R.id.map_view)).getChildAt(0)).getMap();
		// The tapped marker is the single one left after the filter; the check is that the map
		// then holds an info window.
		baidu.performMarkerClick(canteen);
		assertNotNull(baidu.getInfoWindow());
	}

	@Test
	public void campusMapSearchByNameAndCampusChooser() throws Exception {
		login(USER);
		Activity map = tile("校园地图", SchoolMapActivity.class);
		waitFor(() -> markers(map).size() == 5);
		map.findViewById(R.id.map_search).performClick();
		TextView input = (TextView) map.findViewById(R.id.search_input);
		// An empty search shows a toast and keeps all 5 markers.
		map.findViewById(R.id.search_button).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertEquals(5, markers(map).size());
		input.setText("教学");
		map.findViewById(R.id.search_button).performClick();
		assertEquals(1, markers(map).size());

		// two campuses: the chooser is shown; 南校区 centres the map there
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ViewGroup campuses = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.school_item_layout);
		waitFor(() -> campuses.getChildCount() == 2);
		campuses.getChildAt(1).performClick();
		BaiduMap baidu = ((MapView) ((ViewGroup) map.findViewById(R.id.map_view)).getChildAt(0)).getMap();
		// The map moves asynchronously, so the test waits for a set target with latitude below
		// 30.52 after 南校区 is chosen.
		waitFor(() -> baidu.getMapStatus().target != null && baidu.getMapStatus().target.latitude < 30.52);
	}
}
