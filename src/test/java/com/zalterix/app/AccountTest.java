/*
 * Drives the account screens end to end under Robolectric against the backend server that
 * AppTestBase starts fresh for each test. Each test opens the main screen's mine tab and follows
 * the intents the app fires into login, registration, password reset, settings, profile and
 * security screens. It types into their fields, presses buttons, then checks toasts, view
 * visibility and the records in the server's store. mine() builds MainActivity once per test,
 * started() drains the application's queue of started activities until an intent for the wanted
 * class appears, and next() builds that activity from it. Every network answer is awaited with
 * waitFor, so checks run only after the HTTP pool and the main looper have settled.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.zalterix.MApp;
import com.zalterix.app.activity.AdvertActivity;
import com.zalterix.app.activity.FindPwdActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.LogoutActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.MineActivity;
import com.zalterix.app.activity.ModifyPWDActivity;
import com.zalterix.app.activity.ModifyPayPWDActivity;
import com.zalterix.app.activity.ModifyPhoneActivity;
import com.zalterix.app.activity.QuickRegisterActivity;
import com.zalterix.app.activity.SafeInfoActivity;
import com.zalterix.app.activity.SettingActivity;
import com.zalterix.app.activity.UpdateInfoActivity;
import com.zalterix.app.callback.SchoolListRequest;
import com.zalterix.app.activity.UserBaseInfoActivity;
import com.zalterix.app.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Log in, register, reset password, log out, complete and edit the profile. */
public class AccountTest extends AppTestBase {

	/**
	 * Null until mine() first runs; JUnit makes a new instance per test method, so each test
	 * builds its own main screen.
	 */
	private ActivityController<MainActivity> main;

	/** App statics that outlive a test: the tab list, the kept user info and the last click time. */
	/** The mine tab of the main screen (started on first use). */
	private MineActivity mine() {
		// Built only once per test, so later calls reach the same tab and its state instead of a
		// new main screen.
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup();
			// Clicking the tab icon makes MainActivity start the mine tab, which fills the fourth
			// slot of MainActivity.activities read below.
			main.get().findViewById(R.id.ic_tab_mine).performClick();
		}
		// The base class clears MainActivity.activities before each test, so index 3 is this
		// test's mine tab and not one left over from an earlier test.
		return (MineActivity) MainActivity.activities.get(3);
	}

	/** Waits until the app asks for a screen of that type (others asked for before are passed over). */
	private static Intent started(Class<? extends Activity> type) throws Exception {
		// A one-element array lets the lambda hand its result out, since a lambda may only capture
		// effectively final locals.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			// Each pass pops intents off the application's queue; those of other types are dropped
			// for good, so a later started() for them will not see them. The pass ends on a match
			// or an empty queue, and waitFor retries after running the pool and the looper.
			for (Intent i; found[0] == null
					&& (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
				// Matched by the component's class name, so only explicit intents naming that
				// class are found.
				found[0] = i.getComponent().getClassName().equals(type.getName()) ? i : null;
			}
			return found[0] != null;
		});
		// Not null here: waitFor fails the test after ten seconds rather than returning without a
		// match.
		return found[0];
	}

	/** Starts the screen of that type the app asked for, with the app's intent. */
	private static <T extends Activity> T next(Class<T> type) throws Exception {
		// setup() runs create, start and resume with the app's own intent, so the screen reads the
		// extras the app put in it.
		return Robolectric.buildActivity(type, started(type)).setup().get();
	}

	private static void click(Activity a, int id) {
		// The looper clock moves a second before and after each click, so delays and timers posted
		// around it fire and clicks in a row are a second apart on that clock.
		runFor(1000);
		a.findViewById(id).performClick();
		runFor(1000);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static void waitToast(String text) throws Exception {
		// text.equals(toast()) rather than the other way round, so a missing toast keeps the wait
		// going instead of throwing.
		waitFor(() -> text.equals(toast()));
	}

	/** Logs in as LoginActivity does (NetworkUtils, password as upper-case MD5, kept). */
	private static void signIn(String name, String password) throws Exception {
		// The password is hashed with LoginActivity.md5 as the login screen does, so the server's
		// stored hash matches.
		NetworkUtils.loginWithVerification(MApp.getInstance(), name, LoginActivity.md5(password), null, true,
				true, null);
		// The answer is handled on the main looper after the pool thread receives it, so the test
		// waits for the logged-in flag rather than for the call to return.
		waitFor(NetworkUtils::isLogin);
	}

	private LoginActivity loginScreen() throws Exception {
		mine().loginButton.performClick();
		return next(LoginActivity.class);
	}

	private static void login(LoginActivity login, String name, String password) {
		type(login, R.id.login_input_name, name);
		type(login, R.id.login_input_password, password);
		click(login, R.id.login_comfirm_button);
	}

	/** The SMS code the stand-in sent to the phone for the type. */
	private String code(String phone, int type) throws Exception {
		// Polls until a code row for this phone and type exists; the tests use type 1 for
		// registration, 2 for password reset and 3 for a phone change.
		waitFor(() -> !server.store.select("codes", c -> c.optString("phone").equals(phone)
				&& c.optInt("type") == type).isEmpty());
		// This lookup filters by phone alone and takes the first row; in these tests each phone is
		// sent one code.
		return server.store.select("codes", c -> c.optString("phone").equals(phone)).get(0).optString("code");
	}

	private JSONObject user(String phone) {
		// Null when no user has that phone, which the refusal tests assert.
		return server.store.find("users", "phone", phone);
	}

	private SettingActivity settings() throws Exception {
		mine().findViewById(R.id.setting).performClick();
		return next(SettingActivity.class);
	}

	@Test
	public void registerThenLogInOpensTheInfoPrompt() throws Exception {
		LoginActivity login = loginScreen();
		login.findViewById(R.id.menuLayout).performClick();
		QuickRegisterActivity register = next(QuickRegisterActivity.class);
		// The register screen's school list request is read from its field named purseApi, so the
		// popup is opened only after the schools have arrived.
		SchoolListRequest schoolList = ReflectionHelpers.getField(register, "purseApi");
		waitFor(schoolList::hasSchools);
		register.findViewById(R.id.school_name).performClick();
		ListView schools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.login_save_user_name_listview);
		// Position 1 picks the second school; the check below expects schoolId 2 for it.
		schools.performItemClick(null, 1, 1);
		type(register, R.id.phone_num, "13900000009");
		click(register, R.id.get_check_num);
		String code = code("13900000009", 1);
		type(register, R.id.pass, "abc123");
		type(register, R.id.re_pass, "abc123");
		type(register, R.id.check_num, code);
		click(register, R.id.submit_btn);
		// The screen finishes only when the server accepted the registration, so the store is
		// checked after this.
		waitFor(register::isFinishing);
		assertEquals(LoginActivity.md5("abc123"), user("13900000009").optString("password"));
		assertEquals(2, user("13900000009").optInt("schoolId"));

		login(login, "13900000009", "abc123");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(View.VISIBLE, mine().userInfoLayout.getVisibility());
		// The first login of a new account brings up a prompt; its right button leads to the base
		// info screen.
		UpdateInfoActivity prompt = next(UpdateInfoActivity.class);
		click(prompt, R.id.cart_dialog_right);
		next(UserBaseInfoActivity.class);
	}

	@Test
	public void loginRefusesEmptyFieldsWrongPasswordAndUnknownUser() throws Exception {
		LoginActivity login = loginScreen();
		// With both fields empty the name field gets an error.
		click(login, R.id.login_comfirm_button);
		assertNotNull(((TextView) login.findViewById(R.id.login_input_name)).getError());
		// 13800000001 is a seeded account; a wrong password and then an unknown number each bring
		// the server's refusal toast.
		login(login, "13800000001", "nope");
		waitToast("密码错误");
		login(login, "13700000000", "123456");
		waitToast("用户不存在");
		assertFalse(login.isFinishing() || NetworkUtils.isLogin());
		assertEquals(View.VISIBLE, mine().loginBgLayout.getVisibility());
	}

	@Test
	public void loginFromAGatedTileRemembersTheNameAndShowsTheAdverts() throws Exception {
		mine();
		// Building the main screen asks for the advert screen; draining it here means the one
		// awaited after login is a new request.
		started(AdvertActivity.class);
		// Pressing the recharge tile while logged out leads to the login screen.
		mine().findViewById(R.id.mypurse_recharge).performClick();
		LoginActivity login = next(LoginActivity.class);
		login(login, "13800000001", "123456");
		waitFor(login::isFinishing);
		assertEquals("阿木", mine().aliases.getText().toString());
		started(AdvertActivity.class);

		// A second login screen is opened to show that the last name used is filled in and offered
		// in the name selector's popup list.
		LoginActivity again = loginScreen();
		assertEquals("13800000001", ((TextView) again.findViewById(R.id.login_input_name)).getText().toString());
		again.findViewById(R.id.login_name_selector).performClick();
		ListView names = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.login_save_user_name_listview);
		assertEquals("13800000001", names.getAdapter().getItem(0));
	}

	@Test
	public void captchaImageLoadsAndIsAskedFor() throws Exception {
		LoginActivity login = loginScreen();
		type(login, R.id.login_input_name, "13800000001");
		type(login, R.id.login_input_password, "123456");
		ImageView image = login.findViewById(R.id.login_input_verify_image);
		// Clicking the image loads the captcha; once it shows, the confirm button stays disabled
		// until a code is typed.
		image.performClick();
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_input_verification_layout).getVisibility());
		assertFalse(login.findViewById(R.id.login_comfirm_button).isEnabled());
		type(login, R.id.login_input_verify_input, "ab12");
		assertTrue(login.findViewById(R.id.login_comfirm_button).isEnabled());
	}

	@Test
	public void registerRefusesAKnownPhoneAWrongCodeAndAMismatch() throws Exception {
		LoginActivity login = loginScreen();
		login.findViewById(R.id.menuLayout).performClick();
		QuickRegisterActivity register = next(QuickRegisterActivity.class);
		type(register, R.id.phone_num, "13800000001");
		click(register, R.id.get_check_num);
		// A known number is refused before any code is sent; two more seconds on the clock let the
		// send button come back.
		waitToast("该手机号已注册");
		runFor(2000);
		assertTrue(register.findViewById(R.id.get_check_num).isEnabled());

		type(register, R.id.school_name, "一中");
		type(register, R.id.phone_num, "13900000008");
		type(register, R.id.pass, "abc123");
		type(register, R.id.re_pass, "abc124");
		type(register, R.id.check_num, "000000");
		click(register, R.id.submit_btn);
		// The mismatch is caught on the screen itself, so the toast is there at once without
		// waiting.
		assertEquals("两次输入密码不一致", toast());
		type(register, R.id.re_pass, "abc123");
		click(register, R.id.submit_btn);
		// With matching passwords the request goes out and the server refuses the made-up code; no
		// user is stored.
		waitToast("验证码不正确");
		assertNull(user("13900000008"));
	}

	@Test
	public void agreementComesFromTheServerOrTheLocalPage() throws Exception {
		LoginActivity login = loginScreen();
		login.findViewById(R.id.menuLayout).performClick();
		QuickRegisterActivity register = next(QuickRegisterActivity.class);
		// A non-empty agreement URL means the server answered, so the help link opens the web page
		// as type 1 with that URL.
		waitFor(() -> !register.userAgreementUrl.isEmpty());
		click(register, R.id.user_help);
		Intent page = started(WebViewActivity.class);
		assertEquals(1, page.getIntExtra("type", 0));
		assertTrue(page.getStringExtra("url").contains("用户协议"));

		// With the agreements table empty, a new register screen gets no URL and falls back to the
		// local file, type 2.
		server.store.table("agreements").clear();
		login.findViewById(R.id.menuLayout).performClick();
		QuickRegisterActivity offline = next(QuickRegisterActivity.class);
		// A condition that always holds just lets pending requests finish and their answers be
		// handled.
		waitFor(() -> true);
		click(offline, R.id.user_help);
		page = started(WebViewActivity.class);
		assertEquals(2, page.getIntExtra("type", 0));
		assertEquals("agreement.html", page.getStringExtra("file"));
	}

	@Test
	public void resetPasswordThenLogInWithTheNewOne() throws Exception {
		LoginActivity login = loginScreen();
		click(login, R.id.login_page_find_password);
		FindPwdActivity reset = next(FindPwdActivity.class);
		type(reset, R.id.user_phone, "13800000002");
		click(reset, R.id.get_check_num);
		String code = code("13800000002", 2);
		type(reset, R.id.num_info, code);
		type(reset, R.id.password, "newpass");
		type(reset, R.id.re_password, "newpass");
		click(reset, R.id.submit_btn);
		waitFor(reset::isFinishing);

		// After the reset the old password is refused and the new one logs in.
		login(login, "13800000002", "123456");
		waitToast("密码错误");
		login(login, "13800000002", "newpass");
		waitFor(login::isFinishing);
		assertTrue(NetworkUtils.isLogin());
	}

	@Test
	public void resetPasswordRefusesAnUnknownPhoneAndAWrongCode() throws Exception {
		LoginActivity login = loginScreen();
		click(login, R.id.login_page_find_password);
		FindPwdActivity reset = next(FindPwdActivity.class);
		type(reset, R.id.user_phone, "13700000000");
		click(reset, R.id.get_check_num);
		waitToast("用户不存在");
		type(reset, R.id.user_phone, "13800000002");
		type(reset, R.id.num_info, "000000");
		type(reset, R.id.password, "newpass");
		type(reset, R.id.re_password, "newpass");
		click(reset, R.id.submit_btn);
		waitToast("验证码错误");
		assertEquals(LoginActivity.md5("123456"), user("13800000002").optString("password"));
	}

	@Test
	public void autoLoginOnHomeStartRenewsTheUserInfo() throws Exception {
		signIn("13800000001", "123456");
		// The nickname is changed only in the store; building the main screen then logs in again
		// and fetches the new one.
		user("13800000001").put("nickname", "木头");
		mine();
		waitFor(() -> "木头".equals(NetworkUtils.getNickname()));
	}

	@Test
	public void logoutFromSettingsClearsTheMineTab() throws Exception {
		signIn("13800000001", "123456");
		assertEquals(View.VISIBLE, mine().userInfoLayout.getVisibility());
		SettingActivity settings = settings();
		// The settings button opens a confirm dialog; its right button logs out and brings back
		// the mine tab's login background.
		click(settings, R.id.submit_btn);
		ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right).performClick();
		waitFor(() -> mine().loginBgLayout.getVisibility() == View.VISIBLE);
		assertFalse(NetworkUtils.isLogin());
		assertEquals("", UserSession.getUserName());
	}

	@Test
	public void sessionLostScreenLogsInAgainOrGoesToLogin() throws Exception {
		signIn("13800000001", "123456");
		mine();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// The session-lost screen is set up with no active network, and the network comes back
		// before its relog button is pressed.
		shadowOf(cm).setActiveNetworkInfo(null);
		LogoutActivity lost = Robolectric.buildActivity(LogoutActivity.class).setup().get();
		shadowOf(cm).setActiveNetworkInfo(network);
		click(lost, R.id.relog);
		waitFor(lost::isFinishing);
		assertTrue(NetworkUtils.isLogin());

		LogoutActivity again = Robolectric.buildActivity(LogoutActivity.class).setup().get();
		// This second screen is set up with the network on, and the test waits until the login has
		// ended; its quit button then finishes it and opens the login screen.
		waitFor(() -> !NetworkUtils.isLogin());
		click(again, R.id.quit);
		assertTrue(again.isFinishing());
		next(LoginActivity.class);
	}

	@Test
	public void editProfileFromSettingsSavesTheChangedFields() throws Exception {
		signIn("13800000001", "123456");
		mine();
		click(settings(), R.id.mine_info);
		UserBaseInfoActivity info = next(UserBaseInfoActivity.class);
		assertEquals("李木", ((TextView) info.findViewById(R.id.realname)).getText().toString());
		// Submitting unchanged fields is refused on the screen with a toast and no request.
		click(info, R.id.submit_btn);
		assertEquals("资料没有改动", toast());
		type(info, R.id.nickname, "木木");
		type(info, R.id.realname, "李小木");
		info.findViewById(R.id.gender_female).performClick();
		click(info, R.id.submit_btn);
		waitFor(info::isFinishing);
		JSONObject user = user("13800000001");
		// Gender 2 follows from the female button; the student number stays as seeded.
		assertEquals("木木 李小木 2 2014001", user.optString("nickname") + " " + user.optString("realname") + " "
				+ user.optInt("gender") + " " + user.optString("studentId"));
		// Pausing and resuming the main screen makes the mine tab show the saved nickname.
		main.pause().resume();
		waitFor(() -> "木木".equals(mine().aliases.getText().toString()));
	}

	@Test
	public void changePasswordFromAccountSecurityLogsOut() throws Exception {
		signIn("13800000001", "123456");
		mine();
		click(settings(), R.id.mine_safe);
		SafeInfoActivity safe = next(SafeInfoActivity.class);
		click(safe, R.id.safe_pay_pwd);
		// The pay password screen is only checked to open; the login password change then logs out
		// and opens the login screen.
		next(ModifyPayPWDActivity.class);
		click(safe, R.id.safe_md_pwd);
		ModifyPWDActivity modify = next(ModifyPWDActivity.class);
		type(modify, R.id.old_pwd, "123456");
		type(modify, R.id.new_pwd, "654321");
		type(modify, R.id.new_pwd_repeat, "654321");
		click(modify, R.id.submit_btn);
		waitFor(modify::isFinishing);
		next(LoginActivity.class);
		assertEquals(LoginActivity.md5("654321"), user("13800000001").optString("password"));
		waitFor(() -> mine().loginBgLayout.getVisibility() == View.VISIBLE);
	}

	@Test
	public void changePasswordRefusesAWrongOldOneAShortOneAndAMismatch() throws Exception {
		signIn("13800000001", "123456");
		mine();
		ModifyPWDActivity modify = Robolectric.buildActivity(ModifyPWDActivity.class).setup().get();
		type(modify, R.id.old_pwd, "123456");
		type(modify, R.id.new_pwd, "65432");
		type(modify, R.id.new_pwd_repeat, "65432");
		click(modify, R.id.submit_btn);
		// Length and mismatch are checked on the screen, so their toasts are read at once; the
		// wrong old password needs the server and leaves the login in place.
		assertEquals("密码长度不能少于6位", toast());
		// The repeat is set before the new password, so the two still differ on the second submit.
		type(modify, R.id.new_pwd_repeat, "654320");
		type(modify, R.id.new_pwd, "654321");
		click(modify, R.id.submit_btn);
		assertEquals("两次密码输入不一致", toast());
		type(modify, R.id.old_pwd, "111111");
		type(modify, R.id.new_pwd_repeat, "654321");
		click(modify, R.id.submit_btn);
		waitToast("旧密码输入错误，请重新输入");
		assertTrue(NetworkUtils.isLogin());
	}

	@Test
	public void changePhoneThenLogInWithTheNewNumber() throws Exception {
		signIn("13800000001", "123456");
		mine();
		ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
		type(phone, R.id.phone_num, "13900000007");
		click(phone, R.id.get_check_num);
		type(phone, R.id.check_num, code("13900000007", 3));
		click(phone, R.id.submit_btn);
		waitFor(phone::isFinishing);
		// A changed phone ends the login, and the new number logs in with the old password.
		waitFor(() -> mine().loginBgLayout.getVisibility() == View.VISIBLE);
		LoginActivity login = next(LoginActivity.class);
		login(login, "13900000007", "123456");
		waitFor(NetworkUtils::isLogin);
	}

	@Test
	public void changePhoneRefusesATakenNumberAndAWrongCode() throws Exception {
		signIn("13800000001", "123456");
		mine();
		ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
		type(phone, R.id.phone_num, "13800000002");
		click(phone, R.id.get_check_num);
		// A number already registered is refused before any code is sent, and a wrong code leaves
		// the stored phone unchanged.
		waitToast("该手机号已注册");
		type(phone, R.id.phone_num, "13900000007");
		type(phone, R.id.check_num, "000000");
		click(phone, R.id.submit_btn);
		waitToast("验证码错误");
		assertEquals("13800000001", user("13800000001").optString("phone"));
	}
}
