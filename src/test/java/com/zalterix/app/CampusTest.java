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
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.MApp;
import com.zalterix.app.activity.CourseActivity;
import com.zalterix.app.activity.CourseDetailActivity;
import com.zalterix.app.activity.CourseListActivity;
import com.zalterix.app.activity.DiscoveryActivity2;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 12: timetable, course list and detail, free rooms, school bus, campus map, notices. */
public class CampusTest extends AppTestBase {

	@Before
	public void signOut() {
		NetworkUtils.resetLoginState(true);
		MainActivity.activities.clear();
	}

	/** Logs in as seeded user 9001 with the library call the app's login screen makes. */
	static void login() throws Exception {
		NetworkUtils.login(MApp.getInstance(), "13800000001", "E10ADC3949BA59ABBE56E057F20F883E", false, true,
				null);
		waitFor(NetworkUtils::isLoggedIn);
	}

	/** The main screen, its home tab's tile with the title tapped: the screen it opens. */
	static <T extends Activity> T tile(String title, Class<T> type) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = main.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		ViewGroup grid = (ViewGroup) ((Activity) MainActivity.activities.get(0)).findViewById(R.id.home_gridview);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			if (title.equals(((TextView) cell.findViewById(R.id.item_text)).getText().toString())) {
				cell.findViewById(R.id.item_image_layout).performClick();
				runFor(1000);
				return next(type);
			}
		}
		throw new AssertionError("no tile " + title);
	}

	/** Starts the screen of the type that the app asked for (screens started meanwhile, such as the start advert, left aside). */
	static <T extends Activity> T next(Class<T> type) throws Exception {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (type.getName().equals(component(intent))) {
				return type.cast(start(intent).get());
			}
		}
		throw new AssertionError(type.getSimpleName() + " not started");
	}

	static String component(Intent intent) {
		return intent.getComponent() != null ? intent.getComponent().getClassName()
				: RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(component(intent)).asSubclass(Activity.class), intent).setup();
	}

	/** The row view the list's adapter gives for the position (bound as the list shows it). */
	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, (ViewGroup) list);
	}

	static int selections(StubServer s, int course) {
		return s.store.select("selections", x -> x.optInt("courseId") == course && x.optString("userId").equals("9001")).size();
	}

	private ViewGroup gridCourses(CourseActivity grid) {
		return (ViewGroup) grid.findViewById(R.id.custom_view);
	}

	private CourseActivity timetable() throws Exception {
		login();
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
		assertEquals(1, gridCourses(grid).getChildCount());
		assertEquals("大学英语", ((TextView) gridCourses(grid).getChildAt(0)).getText().toString());
		assertEquals("第1周", ((TextView) grid.findViewById(R.id.course_weeks_tv)).getText().toString());
	}

	@Test
	public void pickACourseInAnEmptyCellAndSeeItOnTheGrid() throws Exception {
		CourseActivity grid = timetable();
		// Monday, first section: tapped twice opens the course list of that cell
		ViewGroup rows = (ViewGroup) grid.findViewById(R.id.list_content);
		View monday = rows.getChildAt(0).findViewById(R.id.layout_item1);
		monday.performClick();
		monday.performClick();
		Intent open = shadowOf(grid).getNextStartedActivityForResult().intent;
		CourseListActivity list = (CourseListActivity) start(open).get();
		AdapterView<?> rowsList = (AdapterView<?>) list.findViewById(R.id.list_view);
		waitFor(() -> rowsList.getAdapter().getCount() == 2);
		View first = row(rowsList, 0);
		assertEquals("高等数学", ((TextView) first.findViewById(R.id.title_info)).getText().toString());
		first.findViewById(R.id.select_btn).performClick();
		waitFor(() -> selections(server, 51) == 1);

		list.finish();
		shadowOf(grid).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		waitFor(() -> gridCourses(grid).getChildCount() == 2);
		assertEquals("高等数学", ((TextView) gridCourses(grid).getChildAt(1)).getText().toString());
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
}
