/*
 * Drives the community screens through Robolectric against the test server's store. Each test
 * builds the main screen with its community tab chosen, or opens a board from a home tile. It then
 * taps, pulls or picks pictures, and checks both the shown text and the rows the store holds. The
 * static helpers below are shared with PostDetailTest: text() lays a screen out tall and gathers
 * its visible text line by line, and row(), child() and openRowIntent() find list rows by that
 * text. communityTabMain() leaves the built main screen in the static field main, which later
 * steps of a test reuse to reach the home tiles.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.activity.CommunityActivity;
import com.zalterix.app.activity.CreatePostActivity;
import com.zalterix.app.activity.JobActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.MarketActivity;
import com.zalterix.app.activity.MyPostActivity;
import com.zalterix.stub.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The community tab, market and job boards, likes, reports, preview, create, edit, share. */
public class CommunityTest extends AppTestBase {

	@Test
	public void communityTabShowsMarketAndJobBoards() throws Exception {
		// The tab opens on the market board, so market posts show and the job post is absent;
		// tapping the job tab swaps the rows rather than adding to them.
		CommunityActivity community = communityTab();
		waitFor(() -> text(community).contains("周末一起去爬山"));
		assertTrue(text(community).contains("出二手自行车"));
		assertFalse(text(community).contains("图书馆招勤工助学"));
		community.findViewById(R.id.job_table).performClick();
		waitFor(() -> text(community).contains("图书馆招勤工助学"));
		assertFalse(text(community).contains("出二手自行车"));
	}

	@Test
	public void communityTabAppendsOnPullUpAndReloadsOnPullDown() throws Exception {
		// Ten new market posts by another user fill the first page and push the seeded hiking post
		// off it, so that post is only reached by pulling up.
		for (int i = 1; i <= 10; i++) {
			server.store.insert("posts", new JSONObject().put("type", "1").put("userId", "9002").put("title", "旧书" + i));
		}
		CommunityActivity community = communityTab();
		// The trailing newline makes this match a line ending in 旧书1, so a row showing only 旧书10
		// does not satisfy it.
		waitFor(() -> text(community).contains("旧书1\n"));
		assertFalse(text(community).contains("周末一起去爬山"));
		// Pulling up appends the next page: the hiking post appears while 旧书10 from the first page
		// stays.
		pull(server, community, false);
		waitFor(() -> text(community).contains("周末一起去爬山"));
		assertTrue(text(community).contains("旧书10"));
		// A post inserted after the first load only appears on a pull down, and that reload
		// replaces the list with the first page, so the hiking post from the second page is gone
		// again.
		server.store.insert("posts", new JSONObject().put("type", "1").put("userId", "9002").put("title", "新到台灯"));
		pull(server, community, true);
		waitFor(() -> text(community).contains("新到台灯"));
		assertFalse(text(community).contains("周末一起去爬山"));
	}

	@Test
	public void emptyJobBoardOffersPostButton() throws Exception {
		// Dropping every type "2" post leaves the job board empty, so its empty view with the post
		// button shows.
		server.store.table("posts").removeIf(p -> p.optString("type").equals("2"));
		CommunityActivity community = communityTab();
		waitFor(() -> text(community).contains("周末一起去爬山"));
		community.findViewById(R.id.job_table).performClick();
		waitFor(() -> text(community).contains("暂时还没有帖子哦~"));
		// The empty view's button starts the create screen with mType set to the board's type, "2"
		// for jobs.
		community.findViewById(R.id.empty_btn).performClick();
		Intent create = shadowOf(community).getNextStartedActivity();
		assertEquals(CreatePostActivity.class.getName(), create.getComponent().getClassName());
		assertEquals("2", create.getStringExtra("mType"));
	}

	@Test
	public void offlineCommunityTabOffersLogin() throws Exception {
		// The active network is cleared before the tab is built, so the tab starts offline and
		// shows the login prompt in place of its main layout.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		CommunityActivity community = communityTab();
		assertTrue(community.findViewById(R.id.empty_onlogin_layout).isShown());
		assertFalse(community.mainLayout.isShown());
		// The prompt's button starts the login screen.
		community.findViewById(R.id.empty_onlogin_btn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(community).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void likeOnCommunityRowThenUnlikeOnMarketBoard() throws Exception {
		login("13800000001");
		CommunityActivity community = communityTab();
		waitFor(() -> text(community).contains("出二手自行车"));
		View row = row(community, "出二手自行车");
		// Worked counts: the market post starts with one like and the hiking post with none, since
		// the likes table ends at three after the two new likes.
		assertEquals("1", ((TextView) row.findViewById(R.id.praise_num)).getText().toString());
		// a second row liked before the first answer: each answer counts on its own row
		synchronized (server.store) {
			row.findViewById(R.id.praise_layout).performClick();
			runFor(1000);
			row(community, "周末一起去爬山").findViewById(R.id.praise_layout).performClick();
		}
		// One seeded like plus the two new ones gives three rows in likes; the market post goes
		// from 1 to 2 and the hiking post from none to 1.
		waitFor(() -> server.store.table("likes").size() == 3
				&& ((TextView) row(community, "出二手自行车").findViewById(R.id.praise_num)).getText().toString().equals("2"));
		assertEquals("1", ((TextView) row(community, "周末一起去爬山").findViewById(R.id.praise_num)).getText().toString());
		runFor(1000);

		// The market board is opened from its home tile through the main screen that
		// communityTab() built, and it shows the same counts as the tab.
		MarketActivity market = (MarketActivity) open(tile(main, "侃吧"));
		waitFor(() -> text(market).contains("出二手自行车"));
		View marketRow = row(market, "出二手自行车");
		assertEquals("2", ((TextView) marketRow.findViewById(R.id.praise_num)).getText().toString());
		// Tapping rows that are already liked unlikes them, with the same overlapping taps as
		// above.
		synchronized (server.store) {
			marketRow.findViewById(R.id.praise_layout).performClick();
			runFor(1000);
			row(market, "周末一起去爬山").findViewById(R.id.praise_layout).performClick();
		}
		// Removing the user's two likes leaves the seeded one: likes holds 1, the market post
		// shows 1, and the hiking post falls back to the zero label; the remaining like belongs to
		// user 9002.
		waitFor(() -> server.store.table("likes").size() == 1
				&& ((TextView) row(market, "出二手自行车").findViewById(R.id.praise_num)).getText().toString().equals("1"));
		assertEquals("赞", ((TextView) row(market, "周末一起去爬山").findViewById(R.id.praise_num)).getText().toString());
		assertEquals("9002", server.store.table("likes").get(0).getString("userId"));
	}

	@Test
	public void reportJobPost() throws Exception {
		login("13800000001");
		// The job board is opened from its tile on a freshly built main screen.
		JobActivity jobs = (JobActivity) open(tile(communityTabMain(), "就业兼职"));
		waitFor(() -> text(jobs).contains("图书馆招勤工助学"));
		row(jobs, "图书馆招勤工助学").findViewById(R.id.report_layout).performClick();
		// The dialog's right button confirms the report. The row's report count then reads 1, and
		// the stored report points at post 3, the job post.
		ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right).performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", ((TextView) row(jobs, "图书馆招勤工助学").findViewById(R.id.report_num)).getText().toString());
		assertEquals("3", server.store.table("reports").get(0).getString("postId"));
	}

	@Test
	public void imagePreviewFromRowClosesOnBackAndTap() throws Exception {
		login("13800000001");
		MarketActivity market = (MarketActivity) open(tile(communityTabMain(), "侃吧"));
		waitFor(() -> text(market).contains("出二手自行车"));
		// Tapping a row's first picture opens a preview pager in a window of its own, which
		// window() finds among the root views.
		row(market, "出二手自行车").findViewById(R.id.market_image1).performClick();
		assertNotNull(window(R.id.imageviewpager));
		// Back closes the preview but leaves the board open.
		market.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(window(R.id.imageviewpager));
		assertFalse(market.isFinishing());
		row(market, "出二手自行车").findViewById(R.id.market_image1).performClick();
		View pager = window(R.id.imageviewpager);
		// A down and an up at the same point 50 ms apart make a tap, which also closes the
		// preview.
		long now = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		assertNull(window(R.id.imageviewpager));
	}

	@Test
	public void createPostWithPicturesShowsFirstOnBoard() throws Exception {
		login("13800000001");
		MarketActivity market = (MarketActivity) open(tile(communityTabMain(), "侃吧"));
		waitFor(() -> text(market).contains("出二手自行车"));
		// The board's menu button starts the create screen; its intent is kept so the result can
		// be handed back to the board later.
		market.findViewById(R.id.menuLayout).performClick();
		Intent createIntent = shadowOf(market).getNextStartedActivity();
		CreatePostActivity create = (CreatePostActivity) open(createIntent);
		((TextView) create.findViewById(R.id.yxt_titie_info)).setText("出台灯");
		((TextView) create.findViewById(R.id.yxt_content)).setText("八成新，二十元");
		// External storage is reported mounted before the camera choice is picked.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// One camera picture and one gallery picture, so the post carries two images.
		pick(create, R.id.dialog_personal_photo_upload_camera_photo);
		pick(create, R.id.dialog_personal_photo_upload_local_photo);
		create.findViewById(R.id.menuLayout).performClick();
		waitFor(create::isFinishing);
		// Handing the create screen's result code to the board makes it load again, and the new
		// post shows above the seeded market post.
		shadowOf(market).receiveResult(createIntent, shadowOf(create).getResultCode(), null);
		waitFor(() -> text(market).contains("出台灯"));
		String shown = text(market);
		assertTrue(shown, shown.indexOf("出台灯") < shown.indexOf("出二手自行车"));
		JSONObject post = server.store.find("posts", "title", "出台灯");
		assertEquals("八成新，二十元", post.getString("content"));
		assertEquals(2, post.getJSONArray("imageItems").length());
		// Each stored image URL must name a file the server keeps, which shows both pictures were
		// uploaded.
		for (int i = 0; i < 2; i++) {
			assertTrue(served(post.getJSONArray("imageItems").getJSONObject(i).getString("imageUrl")));
		}
	}

	@Test
	public void createPostRefusals() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class);
		// Opened directly with mType "1" and without login; content made only of spaces is refused
		// as empty.
		CreatePostActivity create = (CreatePostActivity) open(intent.putExtra("mType", "1"));
		((TextView) create.findViewById(R.id.yxt_content)).setText("   ");
		create.findViewById(R.id.menuLayout).performClick();
		runFor(100);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		// Three picks reach the limit. A fourth tap on the photo button only toasts and opens no
		// picker, so the latest dialog is still the one from the third pick.
		for (int i = 0; i < 3; i++) {
			pick(create, R.id.dialog_personal_photo_upload_local_photo);
		}
		ShadowDialog shown = shadowOf(ShadowDialog.getLatestDialog());
		create.findViewById(R.id.photo).performClick();
		runFor(100);
		assertEquals("最多只能上传3张图片", ShadowToast.getTextOfLatestToast());
		assertEquals(shown, shadowOf(ShadowDialog.getLatestDialog()));

		// not logged in: the server refuses the pictures
		runFor(1000);
		// Sending with pictures but without login fails at the upload; the screen stays open and
		// posts still holds three rows.
		create.findViewById(R.id.menuLayout).performClick();
		waitFor(() -> "图片上传失败，请稍后重试～".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(create.isFinishing());
		assertEquals(3, server.store.table("posts").size());
	}

	@Test
	public void editMyPostFromMyPosts() throws Exception {
		login("13800000001");
		// My posts is reached through the mine tab of the main screen.
		MyPostActivity mine = myPosts(communityTabMain());
		waitFor(() -> text(mine).contains("出二手自行车"));
		// The edit button starts the create screen filled from the post, its title included.
		row(mine, "出二手自行车").findViewById(R.id.edit_layout).performClick();
		Intent editIntent = shadowOf(mine).getNextStartedActivity();
		CreatePostActivity edit = (CreatePostActivity) open(editIntent);
		TextView title = (TextView) edit.findViewById(R.id.yxt_titie_info);
		assertEquals("出二手自行车", title.getText().toString());
		title.setText("出二手山地车");
		edit.findViewById(R.id.menuLayout).performClick();
		waitFor(edit::isFinishing);
		// Unlike a new post, the edit hands back its result intent as well as its code.
		shadowOf(mine).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		runFor(100);
		assertTrue(text(mine).contains("出二手山地车"));
		// Only the title changed: post 2 keeps its content and its stored picture.
		JSONObject post = server.store.find("posts", "id", 2);
		assertEquals("出二手山地车", post.getString("title"));
		assertEquals("九成新，一百元，东区宿舍自取。", post.getString("content"));
		assertTrue(served(post.getJSONArray("imageItems").getJSONObject(0).getString("imageUrl")));
	}

	@Test
	public void shareDetailToWechat() throws Exception {
		CommunityActivity community = communityTab();
		waitFor(() -> text(community).contains("周末一起去爬山"));
		// Opening the hiking row starts its detail screen, which loads the post's text.
		Activity detail = openRow(community, "周末一起去爬山");
		waitFor(() -> text(detail).contains("周六早上八点南门集合"));
		// The detail's menu button opens the share grid in a popup window; item 0 shares to the
		// channel named Wechat with the post's title, text and an http link.
		detail.findViewById(R.id.menuLayout).performClick();
		AdapterView<?> grid = (AdapterView<?>) window(R.id.share_gridView);
		grid.performItemClick(null, 0, 0);
		runFor(100);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		Map<String, Object> shared = cn.sharesdk.framework.h.a(detail, "Wechat").lastShare;
		assertEquals("周末一起去爬山", shared.get("title"));
		assertEquals("周六早上八点南门集合，欢迎报名。", shared.get("text2"));
		assertTrue(String.valueOf(shared.get("url")).startsWith("http"));

		// A second share through item 2 goes to the channel named QQ.
		detail.findViewById(R.id.menuLayout).performClick();
		((AdapterView<?>) window(R.id.share_gridView)).performItemClick(null, 2, 0);
		assertEquals("周末一起去爬山", cn.sharesdk.framework.h.a(detail, "QQ").lastShare.get("title"));
	}

	// ---- helpers shared with PostDetailTest ----

	static MainActivity main;

	/** The main screen, its community tab chosen. */
	static MainActivity communityTabMain() {
		// Each call builds a new main screen and stores it in main, replacing any built earlier in
		// the test.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ic_tab_discovery).performClick();
		return main;
	}

	static CommunityActivity communityTab() {
		communityTabMain();
		// Index 1 of MainActivity.activities holds the community tab's screen once that tab has
		// been chosen.
		return (CommunityActivity) MainActivity.activities.get(1);
	}

	/** Mine → my posts. */
	static MyPostActivity myPosts(MainActivity main) throws Exception {
		main.findViewById(R.id.ic_tab_mine).performClick();
		// Index 3 holds the mine tab's screen; text(main) only lays the main screen out here, and
		// its result is unused.
		Activity mine = (Activity) MainActivity.activities.get(3);
		text(main);
		mine.findViewById(R.id.mine_post).performClick();
		return (MyPostActivity) open(shadowOf(mine).getNextStartedActivity());
	}

	/** Taps a tile of the home page and returns the intent it starts (screens started before are passed over). */
	static Intent tile(MainActivity main, String title) throws Exception {
		// Before the tap, pending answers are let run and every intent started so far is drained,
		// so the intent returned belongs to the tile alone.
		main.findViewById(R.id.ic_tab_home).performClick();
		text(main);
		// the start-up advert, if the main screen's answers open it, is started before the tap
		waitFor(() -> true);
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		ViewGroup grid = (ViewGroup) ((Activity) MainActivity.activities.get(0)).findViewById(R.id.home_gridview);
		// Every cell whose label equals the title is tapped on its ripple layout, and a second
		// passes before the started intent is read.
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((TextView) grid.getChildAt(i).findViewById(R.id.item_text)).getText().toString().equals(title)) {
				grid.getChildAt(i).findViewById(R.id.item_image_layout).performClick();
			}
		}
		runFor(1000);
		// This is null when no cell matched or the tap started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Starts the screen the intent names, as the system would. */
	static Activity open(Intent intent) throws Exception {
		// An implicit intent is resolved through the package manager to the activity it names.
		String name = intent.getComponent() != null ? intent.getComponent().getClassName()
				: RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	/** Taps the list row showing the text and returns the intent it starts. */
	static Intent openRowIntent(Activity screen, String text) {
		// The click goes through performItemClick with the row's own position, so the list's item
		// listener runs as it would for a finger.
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lstv)).getRefreshableView();
		View row = row(screen, text);
		list.performItemClick(row, list.getPositionForView(row), 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	static Activity openRow(Activity screen, String text) throws Exception {
		return open(openRowIntent(screen, text));
	}

	/** The row of the screen's list that shows the text. */
	static View row(Activity screen, String text) {
		// Laying the screen out first makes the list create its rows, so child() sees every row
		// that the 6000-pixel height holds.
		text(screen);
		return child(((PullToRefreshListView) screen.findViewById(R.id.lstv)).getRefreshableView(), text);
	}

	/** The child of the list that shows the text (as a whole line). */
	static View child(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// collect() ends every TextView's text with a newline, so this matches a line ending
			// in the text: 旧书1 matches a row showing 旧书1 but not one showing only 旧书10.
			if (shown(list.getChildAt(i)).contains(text + "\n")) {
				return list.getChildAt(i);
			}
		}
		// A missing row fails the test here, so callers never get null.
		throw new AssertionError("no row " + text);
	}

	/**
	 * Pulls the screen's list down (reload) or up (next page) as a finger would. The stand-in holds
	 * its answer until the list has sprung back, so the rows do not change under its animation.
	 */
	static void pull(StubServer server, Activity screen, boolean down) {
		// The screen is laid out first, so the list has its size before the touches arrive.
		text(screen);
		View ptr = screen.findViewById(R.id.lstv);
		long t = SystemClock.uptimeMillis();
		// Down starts at y 300 and moves ten steps of 60 to 900; up starts at 1500 and moves down
		// to 900. Moves come 20 ms apart and the lift at 220 ms.
		float y = down ? 300 : 1500;
		// The lock covers the second of animation after the lift as well as the touches.
		synchronized (server.store) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, y, 0));
			for (int i = 1; i <= 10; i++) {
				y += down ? 60 : -60;
				ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 240, y, 0));
			}
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 240, y, 0));
			runFor(1000);
		}
	}

	/** The view of the id in a window over the screens (a popup), or null when none shows. */
	static View window(int id) {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		String[] names = windows.getViewRootNames();
		// Roots are searched from the last added back, so the topmost window holding that id wins.
		for (int i = names.length - 1; i >= 0; i--) {
			View found = windows.getRootView(names[i]).findViewById(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Whether the URL names a file the stand-in keeps. */
	boolean served(String url) {
		// Only the name after the last slash is looked up, so a URL ending in /files/a.png looks
		// up a.png; a URL without a slash is looked up whole.
		return server.store.files.containsKey(url.substring(url.lastIndexOf('/') + 1));
	}

	/** Picks a picture through the picker dialog's button; the camera or gallery answers as the system would. */
	static void pick(CreatePostActivity create, int button) throws Exception {
		create.findViewById(R.id.photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// The picker's started intent tells which path was chosen. The camera asks with
		// EXTRA_OUTPUT and gets the file written there with a null result intent. The gallery gets
		// a temp file returned as the result's data URI.
		Intent asked = shadowOf(create).getNextStartedActivity();
		Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File file = output != null ? new File(output.getPath()) : File.createTempFile("pic", ".png");
		// A 40 by 30 solid blue PNG, written at full quality.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		// mkdirs makes sure the output folder exists before the file is written.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(create).receiveResult(asked, Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(file)));
	}

	/**
	 * The shown text of the screen, laid out tall enough to hold its whole list; "" while a list's
	 * rows are being replaced from the answer's thread (the app notifies its list afterwards).
	 */
	static String text(Activity screen) {
		// The decor view is measured at exactly 480 by 6000 pixels and laid out twice, each pass
		// forced down the whole tree so no view is skipped as already laid out.
		View root = screen.getWindow().getDecorView();
		try {
			for (int i = 0; i < 2; i++) {
				forceLayout(root);
				root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
				root.layout(0, 0, 480, 6000);
			}
		} catch (IllegalStateException changing) {
			return "";
		}
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString();
	}

	private static void forceLayout(View v) {
		// forceLayout marks only the view itself, so the tree is walked to make every child
		// measure again.
		v.forceLayout();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			forceLayout(((ViewGroup) v).getChildAt(i));
		}
	}

	/** The shown text of the view, as last laid out. */
	static String shown(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		// isShown is false when this view or any ancestor is not visible, so hidden subtrees add
		// nothing.
		if (!v.isShown()) {
			return;
		}
		// Depth first, each non-empty TextView adds its text and a newline; empty ones add no
		// blank line.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
