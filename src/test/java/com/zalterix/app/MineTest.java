/*
 * Robolectric tests of the account tab and the screens reached from it: login state, wallet
 * balance, the new-comment dot, profile and avatar changes, settings, feedback, and the version
 * check that leads to an apk download and an install screen. openMine builds MainActivity, clicks
 * the mine tab and returns the fourth entry of MainActivity.activities. It also fills main and
 * mainController, so a test must call it before using either. Navigation is checked by popping the
 * next started intent from the application shadow, and the screen it names is then built from that
 * same intent with start. Effects on the server are read back from server.store tables and files,
 * and effects in the app from preferences.
 */
package com.zalterix.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.FileGuider;
import com.zalterix.app.activity.AboutActivity;
import com.zalterix.app.activity.ErrorActivity;
import com.zalterix.app.activity.FeedbackActivity;
import com.zalterix.app.activity.HelpActivity;
import com.zalterix.app.activity.InstallApkActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.MineActivity;
import com.zalterix.app.activity.MoreActivity;
import com.zalterix.app.activity.MyPostActivity;
import com.zalterix.app.activity.MyPurseBillActivity;
import com.zalterix.app.activity.MyPurseRechargeActivity;
import com.zalterix.app.activity.OrderListHistoryActivity;
import com.zalterix.app.activity.PayHelpActivity;
import com.zalterix.app.activity.SafeInfoActivity;
import com.zalterix.app.activity.ServiceActivity;
import com.zalterix.app.activity.SettingActivity;
import com.zalterix.app.activity.UserBaseInfoActivity;
import com.zalterix.app.activity.WebViewActivity;
import com.zalterix.app.service.PausableDownloadService;
import com.zalterix.app.service.UpdateService;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.AvatarHelper;
import com.zalterix.app.utils.PrefUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** The mine tab, settings, feedback, the version check and the update download. */
public class MineTest extends AppTestBase {

	/**
	 * Read again before each test. Started activities and services are taken from its shadow.
	 */
	Application app;
	/**
	 * Set only by openMine. Tests that build screens directly leave main and mainController null.
	 */
	MainActivity main;
	ActivityController<MainActivity> mainController;

	@Before
	public void reset() {
		app = RuntimeEnvironment.getApplication();
	}

	/** The main screen with the mine tab (tab 3) chosen. */
	MineActivity openMine() throws Exception {
		// setup carries the activity through create, start and resume, so the tab bar exists to be
		// clicked.
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainController.get();
		main.findViewById(R.id.ic_tab_mine).performClick();
		// Waiting on a condition that is already true lets pending work run before the tab list is
		// read.
		waitFor(() -> true);
		// Index 3 of MainActivity.activities is taken as the mine tab. The cast fails if that slot
		// holds another type.
		return (MineActivity) MainActivity.activities.get(3);
	}

	Intent nextStarted() {
		// Each call removes the intent it returns, so repeated calls walk through the starts in
		// order and return null once none are left.
		return shadowOf(app).getNextStartedActivity();
	}

	static boolean shown(Activity a, int id) {
		// Only VISIBLE counts as shown. INVISIBLE and GONE both read as hidden.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// The screen is set up from the given intent, so extras put in by the caller reach it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// the mine page

	@Test
	public void loggedOutMineShowsLoginBannerAndSendsRowsButSettingsToLogin() throws Exception {
		MineActivity mine = openMine();
		assertTrue(shown(mine, R.id.personel_login_btn_bg_layout));
		assertFalse(shown(mine, R.id.personel_user_info_layout));
		// While logged out, each of these account rows must open login instead of its own screen.
		for (int row : new int[] { R.id.mypurse_recharge, R.id.mypurse_bill, R.id.mine_post, R.id.mine_service }) {
			mine.findViewById(row).performClick();
			assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
		// Settings is the one row here that opens without a login.
		mine.findViewById(R.id.setting).performClick();
		assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void loginFromMineBannerShowsUserWithRoundAvatar() throws Exception {
		// Giving the user a stored avatar leaves login an image to fetch for the tab.
		server.store.find("users", "userName", USER).put("avatar", "{server}/files/avatar9001.png");
		MineActivity mine = openMine();
		mine.findViewById(R.id.personel_login_but).performClick();
		// The banner starts login for a result, with request code 1 and a resend flag of 1 in the
		// extras.
		ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(1, forResult.requestCode);
		assertEquals(1, forResult.intent.getIntExtra("com.zalterix:loginResendFlag", 0));
		LoginActivity login = start(LoginActivity.class, forResult.intent);
		((EditText) login.findViewById(R.id.login_input_name)).setText(USER);
		((EditText) login.findViewById(R.id.login_input_password)).setText("123456");
		login.findViewById(R.id.login_comfirm_button).performClick();
		waitFor(NetworkUtils::isLogin);
		waitFor(() -> shown(mine, R.id.personel_user_info_layout));
		// LoginActivity was built on its own, so its result is handed to main explicitly.
		shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		assertEquals("阿木", text(mine, R.id.aliases));
		assertEquals("账号：" + USER, text(mine, R.id.user_name));
		assertEquals("学校：东湖大学", text(mine, R.id.school_name));
		assertTrue(shown(mine, R.id.member_type));
		// The avatar is replaced later than the text. The test waits until the drawable is a
		// bitmap 60 pixels wide.
		waitFor(() -> ((ImageView) mine.findViewById(R.id.user_img_view)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.user_img_view)).getDrawable()).getBitmap().getWidth() == 60);
		// After login the avatar is also kept locally under the user name.
		assertNotNull(AvatarHelper.getAvatar(USER));
	}

	@Test
	public void userWithoutNicknameOrMembershipGetsFallbackAndNoBadge() throws Exception {
		// An empty nickname on the server row must bring up the fallback text. The member badge
		// must stay hidden for this user.
		server.store.find("users", "userName", "13800000002").put("nickname", "");
		login("13800000002");
		MineActivity mine = openMine();
		assertEquals("还没有昵称哦", text(mine, R.id.aliases));
		assertFalse(shown(mine, R.id.member_type));
		assertTrue(shown(mine, R.id.personel_user_info_layout));
	}

	// wallet balance

	@Test
	public void walletBalanceFromGetYue() throws Exception {
		login(USER);
		MineActivity mine = openMine();
		// The balance arrives after a call, so the test waits for the formatted text instead of
		// reading it once.
		waitFor(() -> text(mine, R.id.purse_sum).equals("￥120.50"));
		// Once logged in, the rows that went to login before now open their own screens.
		mine.findViewById(R.id.mypurse_recharge).performClick();
		assertEquals(MyPurseRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
		mine.findViewById(R.id.mypurse_bill).performClick();
		assertEquals(MyPurseBillActivity.class.getName(), nextStarted().getComponent().getClassName());
		mine.findViewById(R.id.mine_service).performClick();
		assertEquals(ServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	// new comments on my posts

	@Test
	public void newCommentOnMyPostShowsDotUntilMyPostsOpened() throws Exception {
		login(USER);
		MineActivity mine = openMine();
		// A non-empty mypostFlag shows that the first comment check has finished, so the hidden
		// dot read next is the starting state.
		waitFor(() -> !PrefUtil.getPreference("mypostFlag").isEmpty());
		assertFalse(shown(mine, R.id.mine_post_dot));
		// Another user's comment on post 2 is added on the server side only.
		server.store.insert("comments", new JSONObject().put("postId", "2").put("userId", "9002")
				.put("content", "还在吗"));
		// Leaving the tab and coming back runs the check again, and the check must now show the
		// dot.
		main.findViewById(R.id.ic_tab_home).performClick();
		main.findViewById(R.id.ic_tab_mine).performClick();
		waitFor(() -> shown(mine, R.id.mine_post_dot));
		mine.findViewById(R.id.mine_post).performClick();
		assertEquals(MyPostActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Opening my posts hides the dot at once and sets mypostFlag to 1.
		assertFalse(shown(mine, R.id.mine_post_dot));
		assertEquals("1", PrefUtil.getPreference("mypostFlag"));
	}

	// a saved profile refreshes the mine page on return

	@Test
	public void savedProfileRefreshesMineOnReturn() throws Exception {
		login(USER);
		MineActivity mine = openMine();
		mine.findViewById(R.id.setting).performClick();
		// Each screen is built from the intent the previous click produced, so it receives that
		// intent's extras.
		SettingActivity setting = start(SettingActivity.class, nextStarted());
		setting.findViewById(R.id.mine_info).performClick();
		UserBaseInfoActivity profile = start(UserBaseInfoActivity.class, nextStarted());
		((TextView) profile.findViewById(R.id.nickname)).setText("木木");
		runFor(1000);
		profile.findViewById(R.id.submit_btn).performClick();
		waitFor(profile::isFinishing);
		// Pausing and resuming main brings the tab back into view after the profile screen closes,
		// and the tab must then show the saved nickname.
		mainController.pause().resume();
		waitFor(() -> text(mine, R.id.aliases).equals("木木"));
		// The saved nickname must also reach the user row on the server.
		assertEquals("木木", server.store.find("users", "userName", USER).optString("nickname"));
	}

	// change avatar

	@Test
	public void avatarPickedFromGalleryIsCroppedSavedShownAndUploaded() throws Exception {
		login(USER);
		MineActivity mine = openMine();
		mine.findViewById(R.id.user_img_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the picture dialog is the gallery. It starts ACTION_PICK with request code 1.
		shadowOf(dialog).clickOnItem(0);
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(1, pick.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Returning a content URI makes the tab start the crop action on that same URI, with
		// request code 3.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(picked, crop.intent.getData());
		assertEquals(3, crop.requestCode);
		// The crop result is a 160-pixel square. The tab must save it and show it scaled to 60
		// pixels wide.
		Bitmap cropped = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(0xff3366cc);
		shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		assertNotNull(AvatarHelper.getAvatar(USER));
		ImageView shownAvatar = (ImageView) mine.findViewById(R.id.user_img_view);
		assertEquals(60, ((BitmapDrawable) shownAvatar.getDrawable()).getBitmap().getWidth());
		// The upload finishes after the local save. The test waits for the user row's avatar to
		// point under /files/, then looks up the file by its last path segment, so a URL ending in
		// /files/a.png is looked up as a.png.
		waitFor(() -> server.store.find("users", "userName", USER).optString("avatar").contains("/files/"));
		String url = server.store.find("users", "userName", USER).optString("avatar");
		assertNotNull(server.store.files.get(url.substring(url.lastIndexOf('/') + 1)));
	}

	@Test
	public void cameraPhotoGoesToCropAndCancelledPickDoesNothing() throws Exception {
		login(USER);
		MineActivity mine = openMine();
		mine.findViewById(R.id.user_img_layout).performClick();
		// Item 1 is the camera: ACTION_IMAGE_CAPTURE with request code 2 and an output URI in
		// EXTRA_OUTPUT.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(2, camera.requestCode);
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Bytes are written to the output path so the photo file exists before the camera result
		// is delivered.
		Files.write(new File(output.getPath()).toPath(), new byte[] { 1, 2, 3 });
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(output, crop.intent.getData());
		// A cancelled crop must leave no local avatar and an empty avatar on the server, even
		// after a second of run time.
		shadowOf(main).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
		runFor(1000);
		assertNull(AvatarHelper.getAvatar(USER));
		assertEquals("", server.store.find("users", "userName", USER).optString("avatar"));
	}

	// settings

	@Test
	public void settingsLoggedInOpenProfileFeedbackAndSecurity() throws Exception {
		login(USER);
		MineActivity mine = openMine();
		mine.findViewById(R.id.setting).performClick();
		SettingActivity setting = start(SettingActivity.class, nextStarted());
		// submit_btn is visible only when logged in, as the logged-out test checks.
		assertTrue(shown(setting, R.id.submit_btn));
		setting.findViewById(R.id.mine_info).performClick();
		assertEquals(UserBaseInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
		setting.findViewById(R.id.menu_feedback).performClick();
		assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
		setting.findViewById(R.id.mine_safe).performClick();
		assertEquals(SafeInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void settingsLoggedOutOnlyHelpAboutAndVersionWork() throws Exception {
		MineActivity mine = openMine();
		mine.findViewById(R.id.setting).performClick();
		SettingActivity setting = start(SettingActivity.class, nextStarted());
		assertFalse(shown(setting, R.id.submit_btn));
		for (int row : new int[] { R.id.mine_info, R.id.menu_feedback, R.id.mine_safe }) {
			setting.findViewById(row).performClick();
			assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
		// Each pair holds an asset file name and a page title. Only the file name is checked.
		String[][] pages = { { "pay_help.html", "使用帮助" }, { "about_us.html", "关于我们" } };
		int[] rows = { R.id.menu_pay_help, R.id.menu_app_about };
		for (int i = 0; i < rows.length; i++) {
			setting.findViewById(rows[i]).performClick();
			WebViewActivity page = start(WebViewActivity.class, nextStarted());
			// The WebView is taken as the last child of the layout, so nothing may be added after
			// it.
			WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.app_webview_layout))
					.getChildAt(((ViewGroup) page.findViewById(R.id.app_webview_layout)).getChildCount() - 1);
			assertEquals("file:///android_asset/" + pages[i][0], shadowOf(web).getLastLoadedUrl());
			// Opening the asset throws if the file named by the loaded URL is not packaged with
			// the app.
			app.getAssets().open(pages[i][0]).close();
		}
		setting.findViewById(R.id.menu_version).performClick();
		// Peeking leaves the service intent in place, so the next line can still take it.
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	// feedback

	@Test
	public void feedbackIsSubmittedStoredAndClosed() throws Exception {
		login(USER);
		FeedbackActivity feedback = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
		((TextView) feedback.findViewById(R.id.feed_back_content)).setText("希望增加夜间模式");
		runFor(1000);
		feedback.findViewById(R.id.submit_btn).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject stored = server.store.table("feedback").get(0);
		assertEquals("希望增加夜间模式", stored.optString("content"));
		assertEquals("9001", stored.optString("userId"));
	}

	@Test
	public void emptyFeedbackIsRefusedWithoutCall() throws Exception {
		login(USER);
		FeedbackActivity feedback = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
		((TextView) feedback.findViewById(R.id.feed_back_content)).setText("   ");
		runFor(1000);
		feedback.findViewById(R.id.submit_btn).performClick();
		runFor(1000);
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertTrue(server.store.table("feedback").isEmpty());
	}

	// version check and update

	@Test
	public void startLearnsNewerVersionAndMarksMineAndSettings() throws Exception {
		MineActivity mine = openMine();
		// With no click at all, opening the app must store the newer version 1.1 in the versionNum
		// preference.
		waitFor(() -> "1.1".equals(CommonUtil.getStringFromPreference("versionNum", "")));
		// Switching tabs away and back makes the mine tab show the version dot.
		main.findViewById(R.id.ic_tab_home).performClick();
		main.findViewById(R.id.ic_tab_mine).performClick();
		assertTrue(shown(mine, R.id.version_dot));
		mine.findViewById(R.id.setting).performClick();
		assertTrue(shown(start(SettingActivity.class, nextStarted()), R.id.version_dot));
		// Learning of a newer version must not by itself start an update service.
		assertNull(shadowOf(app).getNextStartedService());
	}

	/** Settings' version row pressed: the update service it starts, run. */
	UpdateService checkVersionFromSettings() throws Exception {
		// The settings screen is built directly, so this helper works whether or not openMine ran.
		SettingActivity setting = start(SettingActivity.class, new Intent(app, SettingActivity.class));
		setting.findViewById(R.id.menu_version).performClick();
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		// Robolectric only records a started service, so the service is built from the recorded
		// intent and given a start command here.
		return Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create()
				.startCommand(0, 1).get();
	}

	/** The version checked and the apk downloaded: the install screen's intent. */
	Intent checkAndDownload() throws Exception {
		checkVersionFromSettings();
		Intent[] install = new Intent[1];
		// nextStarted pops one intent per call, so the array keeps the first non-null one, which
		// must be the install screen.
		waitFor(() -> (install[0] = nextStarted()) != null);
		assertEquals(InstallApkActivity.class.getName(), install[0].getComponent().getClassName());
		return install[0];
	}

	@Test
	public void versionCheckDownloadsApkAndInstallHandsItToInstaller() throws Exception {
		Intent install = checkAndDownload();
		// The jd_app_install_file preference holds the apk path, and the file's bytes must equal
		// the server's copy.
		File apk = new File(CommonUtil.getStringFromPreference("jd_app_install_file", ""));
		assertArrayEquals(server.store.files.get("yxt_app_1.1.apk"), Files.readAllBytes(apk.toPath()));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// After the download, a notification with id 1000 must exist.
		assertNotNull(shadowOf(nm).getNotification(1000));
		InstallApkActivity dialog = start(InstallApkActivity.class, install);
		assertEquals("1. 新增钱包充值\n2. 修复已知问题", text(dialog, R.id.install_app_description));
		assertTrue(shown(dialog, R.id.install_app_dialog_cancel));
		dialog.findViewById(R.id.install_app_dialog_ok).performClick();
		// For an optional upgrade, confirming starts ACTION_VIEW on the apk with the
		// package-archive type and closes the dialog.
		Intent installer = nextStarted();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(apk), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void downloadResumesFromSavedBreakPoint() throws Exception {
		FileGuider fg = new FileGuider();
		fg.setSpace(2);
		fg.setImmutable(true);
		fg.setFileName("yxt_app_1.1.apk");
		byte[] part = new byte[100000];
		// fg.getFile() must resolve to the file the download resumes, or the byte checks below
		// fail.
		Files.write(fg.getFile().toPath(), part);
		// The breakpoint says the first 100000 bytes are already on disk. The download must append
		// only the rest, so the first 100000 bytes stay zero and the tail matches served from byte
		// 100000 on.
		CommonUtil.getJdSharedPreferences().edit().putInt("jd_app_breakpoint_transmission", part.length).commit();
		checkAndDownload();
		byte[] served = server.store.files.get("yxt_app_1.1.apk");
		byte[] got = Files.readAllBytes(fg.getFile().toPath());
		assertEquals(served.length, got.length);
		assertArrayEquals(part, Arrays.copyOf(got, part.length));
		assertArrayEquals(Arrays.copyOfRange(served, part.length, served.length), Arrays.copyOfRange(got, part.length, got.length));
	}

	@Test
	public void forcedUpgradeKeepsDialogAndBrokenApkIsReported() throws Exception {
		// With upgradeState 1 in the version row, the dialog has no cancel button and stays open
		// after install starts.
		server.store.table("versions").get(0).put("upgradeState", 1);
		InstallApkActivity dialog = start(InstallApkActivity.class, checkAndDownload());
		assertFalse(shown(dialog, R.id.install_app_dialog_cancel));
		dialog.findViewById(R.id.install_app_dialog_ok).performClick();
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
		assertFalse(dialog.isFinishing());
		// With the apk deleted, the next install press must show the broken-package alert, and its
		// OK button closes the dialog.
		new File(CommonUtil.getStringFromPreference("jd_app_install_file", "")).delete();
		dialog.findViewById(R.id.install_app_dialog_ok).performClick();
		AlertDialog broken = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("下载的安装包有问题，无法安装！稍后会重试下载！", shadowOf(broken).getMessage().toString());
		broken.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(dialog::isFinishing);
	}

	@Test
	public void normalUpgradeCancelRemembersPromptDate() throws Exception {
		InstallApkActivity dialog = start(InstallApkActivity.class, checkAndDownload());
		dialog.findViewById(R.id.install_app_dialog_cancel).performClick();
		assertTrue(dialog.isFinishing());
		// Cancelling an optional upgrade must store a prompt date greater than 0.
		assertTrue(CommonUtil.getJdSharedPreferences().getLong("jd_app_install_prompt_date", 0) > 0);
	}

	@Test
	public void failedDownloadIsMarkedAndCanBeRetried() throws Exception {
		// Without the file on the server the download fails. The service then stops itself and
		// sets jd_app_update_failed.
		byte[] apk = server.store.files.remove("yxt_app_1.1.apk");
		UpdateService failed = checkVersionFromSettings();
		waitFor(() -> shadowOf(failed).isStoppedBySelf());
		assertTrue(CommonUtil.getBooleanFromPreference("jd_app_update_failed", false));
		server.store.files.put("yxt_app_1.1.apk", apk);
		// Once the file is back, a new check downloads it. The flag is read with a default of
		// true, so it must be stored as false, not just missing.
		checkAndDownload();
		assertFalse(CommonUtil.getBooleanFromPreference("jd_app_update_failed", true));
	}

	@Test
	public void upToDateOrFailedCheckStartsNoDownload() throws Exception {
		// An empty versions table means the app is up to date: the user gets a toast and no
		// download starts.
		server.store.table("versions").clear();
		SettingActivity setting = start(SettingActivity.class, new Intent(app, SettingActivity.class));
		setting.findViewById(R.id.menu_version).performClick();
		waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		// With the server stopped, the check fails with its own toast and still starts no service.
		server.stop();
		setting.findViewById(R.id.menu_version).performClick();
		waitFor(() -> "检查更新失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void pausableDownloadPausesContinuesAndInstallsFromNotification() throws Exception {
		// The service reads the apk URL, the version and the upgrade value from extras. The port
		// comes from the server.port system property.
		Intent start = new Intent(app, PausableDownloadService.class)
				.putExtra("app_url", "http://127.0.0.1:" + System.getProperty("server.port") + "/files/yxt_app_1.1.apk")
				.putExtra("app_version", "1.1").putExtra("app_upgrade", "2");
		Robolectric.buildService(PausableDownloadService.class, start).create().startCommand(0, 1);
		waitFor(() -> nextStarted() != null);
		app.sendBroadcast(new Intent("PausableDownloadService.Pause"));
		app.sendBroadcast(new Intent("PausableDownloadService.Download"));
		Intent[] again = new Intent[1];
		// After the pause and continue broadcasts, the download must still complete and start the
		// install screen.
		waitFor(() -> (again[0] = nextStarted()) != null);
		assertEquals(InstallApkActivity.class.getName(), again[0].getComponent().getClassName());
		// The Install broadcast must start the installer on a file whose bytes equal the served
		// apk.
		app.sendBroadcast(new Intent("PausableDownloadService.Install"));
		waitFor(() -> true);
		Intent installer = nextStarted();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertArrayEquals(server.store.files.get("yxt_app_1.1.apk"), Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
	}

	// screens nothing starts

	@Test
	public void screensNothingStartsOpenByExplicitIntent() throws Exception {
		// Each of these screens opens from a plain explicit intent and stays open.
		for (Class<? extends Activity> screen : Arrays.asList(AboutActivity.class, HelpActivity.class,
				PayHelpActivity.class, OrderListHistoryActivity.class)) {
			assertFalse(start(screen, new Intent(app, screen)).isFinishing());
		}
		// ErrorActivity finishes itself at once when opened this way.
		assertTrue(start(ErrorActivity.class, new Intent(app, ErrorActivity.class)).isFinishing());
		MoreActivity more = start(MoreActivity.class, new Intent(app, MoreActivity.class));
		more.findViewById(R.id.more_about).performClick();
		// The more screen passes the asset name in the file extra for the about and help pages.
		assertEquals("about_us.html", nextStarted().getStringExtra("file"));
		more.findViewById(R.id.more_help).performClick();
		assertEquals("pay_help.html", nextStarted().getStringExtra("file"));
		more.findViewById(R.id.more_feedback).performClick();
		// Feedback still requires login here, and the version row starts a service just as in
		// settings.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		more.findViewById(R.id.more_version).performClick();
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
	}
}
