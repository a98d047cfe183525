/*
 * Drives the bath-card screens end to end under Robolectric. Each test logs in a user, builds or
 * reaches a screen, clicks its views and lets the scheduler run. It then checks both the text the
 * screen shows and the rows in server.store. Navigation is followed through the shadow
 * application's queue of started intents: next and nextController take an intent from that queue,
 * resolve it to a class and build that activity, so a start the test doesn't pop stays queued for
 * a later call. Dialog and toast checks read the latest ShadowDialog or ShadowToast, and results
 * of finished screens are handed back by hand with receiveResult.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalterix.app.activity.BillActivity;
import com.zalterix.app.activity.CardActivity;
import com.zalterix.app.activity.CardQueryListActivity;
import com.zalterix.app.activity.CardqueryActivity;
import com.zalterix.app.activity.HomeActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.LossReportActivity;
import com.zalterix.app.activity.LossReportDetailActivity;
import com.zalterix.app.activity.LossReportListActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.MyPurseRechargeActivity;
import com.zalterix.app.activity.PaySuccessActivity;
import com.zalterix.app.activity.RechargeActivity;
import com.zalterix.app.model.StudentInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The bath card (hub, query, recharge and its payment, records, lost-card reports). */
public class CardTest extends AppTestBase {

	/**
	 * Shadow of the application, whose started-activity queue the tests read to see which screen a
	 * click opened.
	 */
	private static ShadowApplication started() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** The activity the screen started last, built from its intent (resolved like the system). */
	private static <T extends Activity> T next(Activity from) throws Exception {
		// T is fixed by the caller's assignment, so if another screen opened, the cast fails with
		// a ClassCastException where the caller stores the result.
		return CardTest.<T>nextController(from).get();
	}

	private static <T extends Activity> ActivityController<T> nextController(Activity from) throws Exception {
		// Takes the queued intent; if nothing was started it is null and the next line throws a
		// NullPointerException.
		Intent intent = started().getNextStartedActivity();
		// Implicit intents, which carry no component, are resolved through the package manager as
		// the system would do it, then made explicit so the class can be loaded by name.
		if (intent.getComponent() == null) {
			ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
			intent.setClassName(from, info.activityInfo.name);
		}
		// The class comes from the intent at run time, so this cast can't be checked here; a
		// mismatch with T shows only at the caller.
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so the screen is laid out and
		// its loading has begun when returned; the intent is passed so its extras reach the
		// activity.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The main screen's home tab, its start-up advert shown and closed, the bath gate answered. */
	private HomeActivity home() throws Exception {
		// MainActivity.activities is static and outlives earlier tests, so it is emptied first;
		// index 0 is then the home tab of the instance built next.
		MainActivity.activities.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
		HomeActivity home = (HomeActivity) MainActivity.activities.get(0);
		// The private pendingAction field is read by reflection to tell when the home tab has
		// handled the bath gate.
		Field gate = HomeActivity.class.getDeclaredField("pendingAction");
		gate.setAccessible(true);
		// Waits until some screen was started and either the gate has a pending action or no one
		// is logged in; only then has the home tab settled.
		waitFor(() -> started().peekNextStartedActivity() != null
				&& (gate.get(home) != null || !NetworkUtils.isLoggedIn()));
		// The empty loop pops every queued start until null, so later next calls see only intents
		// the test itself causes.
		while (started().getNextStartedActivity() != null) {
		}
		return home;
	}

	private static void tapBath(HomeActivity home) {
		// The grid is measured and laid out at 480 by 800 by hand so that its tile views exist and
		// getChildAt(0) finds the first one.
		GridView grid = home.findViewById(R.id.home_gridview);
		grid.measure(0, 0);
		grid.layout(0, 0, 480, 800);
		// The click goes to the first tile's image layout.
		grid.getChildAt(0).findViewById(R.id.item_image_layout).performClick();
		// A second of scheduler time lets the gate's check and any start or toast happen before
		// the caller looks.
		runFor(1000);
	}

	/** The text the screen shows. */
	private static String shown(Activity a) {
		// Builds a string of every visible text, each followed by '|', in view order; for labels A
		// and B it gives "A|B|", and tests match runs of fields with contains.
		StringBuilder out = new StringBuilder();
		collect(a.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		// A view that isn't visible hides its whole subtree, so texts inside a gone parent are
		// skipped even when they are visible themselves.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			// The '|' after each text marks where one field ends and the next begins.
			out.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			// Children are walked in index order, depth first, which fixes the order of the texts.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Presses the right (yes, 确定) button of the dialog shown last. */
	private static void answer() {
		// Only the latest dialog is used, so this must come right after the action that opened the
		// dialog being answered.
		Dialog d = ShadowDialog.getLatestDialog();
		// Two dialog layouts are in use; when this one has no dialog_right, the other's
		// cart_dialog_right is clicked.
		View yes = d.findViewById(R.id.dialog_right);
		(yes != null ? yes : d.findViewById(R.id.cart_dialog_right)).performClick();
		// 300 ms lets the click's handlers and any request they start run.
		runFor(300);
	}

	/**
	 * Types the password into the latest dialog's edittext and confirms it; two calls in a row
	 * answer two password dialogs one after the other.
	 */
	private static void payPassword(String password) {
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText(password);
		answer();
	}

	/**
	 * Waits a second before clicking so that loads started during setup finish and the view is in
	 * its final state; there is no wait after the click, so callers run the scheduler themselves.
	 */
	private static void click(Activity a, int id) {
		runFor(1000);
		a.findViewById(id).performClick();
	}

	/** The card hub from home's 洗浴 tile; its advert is shown and routes to the recharge. */
	@Test
	public void cardHub() throws Exception {
		// User 9001's school has the bath service, unlike user 9002's in bathGate.
		login("13800000001");
		HomeActivity home = home();
		tapBath(home);
		// Pops the hub's start that tapBath caused.
		CardActivity hub = next(home);
		View ad = hub.findViewById(R.id.ad_img);
		// The advert image stays hidden until its data has loaded, so the test waits before
		// clicking it.
		waitFor(() -> ad.getVisibility() == View.VISIBLE);
		ad.performClick();
		// Without changes, the advert's target is the recharge screen.
		assertTrue(next(hub) instanceof RechargeActivity);
		// menus and screens are parallel arrays: the i-th menu must start a screen whose class
		// name ends with the i-th entry.
		int[] menus = { R.id.menu_recharge, R.id.menu_bill, R.id.menu_search_report, R.id.menu_loss_report };
		String[] screens = { "RechargeActivity", "BillActivity", "CardqueryActivity", "LossReportListActivity" };
		for (int i = 0; i < menus.length; i++) {
			hub.findViewById(menus[i]).performClick();
			// Only the class name is checked; the screens aren't built, and each pop keeps the
			// queue empty for the next menu.
			assertTrue(shadowOf(hub).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
		}
	}

	/** The tile asks for a login first, and where the school has no bath service it says why. */
	@Test
	public void bathGate() throws Exception {
		// Logged out, home() doesn't wait for a pending action, since its condition accepts the
		// logged-out state.
		HomeActivity home = home();
		tapBath(home);
		// The tile starts the login screen instead of the hub.
		assertTrue(started().getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
		// User 9002's school has no bath service, so the tile starts nothing and only shows a
		// toast.
		login("13800000002");
		home = home();
		tapBath(home);
		assertNull(started().getNextStartedActivity());
		assertEquals("本校洗浴服务暂未开通", ShadowToast.getTextOfLatestToast());
	}

	/** The route keys of the bath-card screens, as an advert's target, open those screens. */
	@Test
	public void routeKeys() throws Exception {
		login("13800000001");
		// keys and screens pair up by index: each key written into the advert's click_to_code must
		// open the matching screen.
		String[] keys = { "Card", "Cardquery", "CardRecharge", "getRechargeList", "getCardLossList", "LossReport" };
		String[] screens = { "CardActivity", "CardqueryActivity", "RechargeActivity", "BillActivity",
				"LossReportListActivity", "LossReportActivity" };
		// The loop relies on find giving the stored object itself, since put on it changes what
		// later requests return; a new hub is built each round so the advert is fetched again.
		JSONObject advert = server.store.find("advices", "code", "chargeAd");
		for (int i = 0; i < keys.length; i++) {
			advert.put("click_to_code", keys[i]);
			CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
			waitFor(() -> hub.findViewById(R.id.ad_img).getVisibility() == View.VISIBLE);
			hub.findViewById(R.id.ad_img).performClick();
			// Unlike cardHub, this builds each opened screen, so it also checks that the screen
			// starts with the intent the route gives it.
			assertTrue(next(hub).getClass().getName().endsWith(screens[i]));
		}
	}

	/** Card query: a card found by its number or the student id; an unknown one shows the empty text. */
	@Test
	public void cardQuery() throws Exception {
		login("13800000001");
		CardqueryActivity form = Robolectric.buildActivity(CardqueryActivity.class).setup().get();
		// With the field empty, a toast refuses and no list screen opens.
		click(form, R.id.submit_btn);
		// click waits only before clicking, so runFor(10) lets the toast post.
		runFor(10);
		assertEquals("请输入卡片编号或者学号!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		((TextView) form.findViewById(R.id.card_num)).setText("2014001");
		// A student id is accepted in the same field as a card number.
		click(form, R.id.submit_btn);
		CardQueryListActivity list = next(form);
		// The found card's fields appear in one row, in that order.
		waitFor(() -> shown(list).contains("B20140001|A9001|李木|2014001"));
		((TextView) list.findViewById(R.id.card_num)).setText("B404");
		// The list screen has its own search field; an unknown number queries again in place.
		click(list, R.id.submit_btn);
		// query_text goes GONE once the new query ends; the extra three seconds let the empty text
		// show before it is read.
		waitFor(() -> list.findViewById(R.id.query_text).getVisibility() == View.GONE);
		runFor(3000);
		String s = shown(list);
		assertTrue(s, s.contains("无此卡片信息，请持卡前往人工窗口核对！"));
	}

	/** From the hub's recharge entry: fills the form, checks, confirms; returns the payment screen. */
	private ActivityController<PaySuccessActivity> recharge(String name, String studentId, String amount)
			throws Exception {
		// A fresh hub is built each call, so the form is reached the same way as in the app.
		CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
		hub.findViewById(R.id.menu_recharge).performClick();
		RechargeActivity form = next(hub);
		// The form's notes, with the 0.01 to 1000 range, appear only after its load; waiting on
		// them keeps typing from racing that load.
		waitFor(() -> shown(form).contains("充值说明|充值金额为0.01到1000元\n支付后立即到账"));
		// A null name keeps the user's stored name and student id; otherwise both are typed.
		if (name != null) {
			type(form, R.id.stu_name, name);
			type(form, R.id.s_num, studentId);
		}
		type(form, R.id.num, amount);
		click(form, R.id.submit_btn);
		waitFor(() -> form.findViewById(R.id.recharge_detail_layout).getVisibility() == View.VISIBLE);
		// The confirmation shows the amount with two decimals, so "20" must show as "20.00元";
		// whole amounts are the only ones this check fits.
		assertTrue(shown(form).contains(amount + ".00元"));
		click(form, R.id.detail_submit);
		// The order is created over the network, so the pay screen starts only after the reply;
		// peek leaves the intent for nextController to pop.
		waitFor(() -> started().peekNextStartedActivity() != null);
		// The controller is returned so callers can drive the screen's lifecycle, as the pause and
		// resume in rechargeWithoutProfileOrPassword do.
		return nextController(form);
	}

	/** Card recharge: the check opens the confirmation; confirming creates the order and opens its payment. */
	@Test
	public void cardRecharge() throws Exception {
		login("13800000001");
		// The pay screen's intent carries the new order's id, used to look the order up in the
		// store.
		Intent pay = recharge(null, null, "20").get().getIntent();
		JSONObject order = server.store.find("rechargeOrders", "id", pay.getStringExtra("orderId"));
		assertEquals("2014001", order.optString("studentNo"));
		// Amounts are kept in fen: 20 yuan is stored as 2000 in the amout field.
		assertEquals(2000, order.optInt("amout"));
		assertFalse(order.optBoolean("paid"));
		// The tn handed on is "tn" followed by the order id, e.g. order 7 gives "tn7".
		assertEquals("tn" + order.optString("id"), pay.getStringExtra("tn"));
		assertEquals(2000, pay.getIntExtra("money", 0));
		// This user has a pay password, and the intent carries 1; user 9002 gets 0.
		assertEquals(1, pay.getIntExtra("password_status", 0));
	}

	/** The recharge paid from the wallet with the pay password: the balance drops, the card's rises. */
	@Test
	public void payRechargeFromWallet() throws Exception {
		login("13800000001");
		PaySuccessActivity pay = recharge(null, null, "20").get();
		// The wallet shows 120.50, the store's 12050 fen; waiting on it ensures the screen has
		// loaded before paying.
		waitFor(() -> shown(pay).contains("120.50"));
		click(pay, R.id.submit_btn);
		runFor(10);
		// 654321 is this user's pay password; wrongPayPassword fails with 000000.
		payPassword("654321");
		waitFor(() -> shown(pay).contains("支付成功！"));
		// 20 yuan leaves the wallet: 12050 − 2000 = 10050 fen.
		assertEquals(10050, server.store.find("users", "userId", "9001").optInt("yue"));
		// The card's balance rises by 2000 fen to 5000, so it held 3000 before.
		assertEquals(5000, server.store.find("cards", "student_id", "2014001").optInt("balance"));
		assertTrue(server.store.find("rechargeOrders", "id", pay.getIntent().getStringExtra("orderId"))
				.optBoolean("paid"));
	}

	/** Paying by UnionPay hands the order's tn to the UnionPay stand-in; its answer (cancel, then
	 * success as this test sets it) is shown on the pay screen. */
	@Test
	public void payRechargeByUnionPay() throws Exception {
		login("13800000001");
		PaySuccessActivity pay = recharge(null, null, "20").get();
		// Switches the payment method to UnionPay before submitting.
		click(pay, R.id.uppay_button);
		try {
			// Each pair is the result UPPayAssistEx is set to give and the status text the pay
			// screen must then show; null gives a cancel.
			for (String[] result : new String[][] {{null, "用户取消了支付"}, {"success", "支付成功！"}}) {
				// setPayResult is static, so the finally block resets it and later tests don't
				// inherit "success".
				UPPayAssistEx.setPayResult(result[0]);
				click(pay, R.id.submit_btn);
				runFor(10);
				// Submitting starts the SDK's PayActivity with the order's tn instead of paying
				// through the server.
				Intent union = started().getNextStartedActivity();
				assertEquals(PayActivity.class.getName(), union.getComponent().getClassName());
				assertEquals(pay.getIntent().getStringExtra("tn"), union.getStringExtra("tn"));
				// PayActivity is built from that intent so it sets its own result code and data,
				// which are then delivered to the pay screen as the answer to its request.
				PayActivity sdk = Robolectric.buildActivity(PayActivity.class, union).setup().get();
				shadowOf(pay).receiveResult(union, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
				assertEquals(result[1], text(pay, R.id.order_status));
				// The left button closes the dialog the result opened, so the next round starts
				// without it.
				ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_left).performClick();
			}
		} finally {
			UPPayAssistEx.setPayResult(null);
		}
		// After the success the bottom bar with the pay button is hidden.
		assertEquals(View.GONE, pay.findViewById(R.id.bottom_layout).getVisibility());
	}

	/** A user without student id, real name or pay password: the profile is saved with the order; a
	 * short wallet offers a top-up; the pay password is set, then the order paid. */
	@Test
	public void rechargeWithoutProfileOrPassword() throws Exception {
		// User 9002 has no student id, real name or pay password, and an empty wallet.
		login("13800000002");
		ActivityController<PaySuccessActivity> screen = recharge("王可", "2014002", "20");
		PaySuccessActivity pay = screen.get();
		JSONObject user = server.store.find("users", "userId", "9002");
		// The profile typed in the recharge form was saved with the order.
		assertEquals("2014002", user.optString("studentId"));
		assertEquals("王可", user.optString("realname"));
		// The default here is 1, so this passes only if the intent carries 0 itself.
		assertEquals(0, pay.getIntent().getIntExtra("password_status", 1));
		// 0.00 is the empty wallet.
		waitFor(() -> shown(pay).contains("0.00"));
		click(pay, R.id.submit_btn);
		runFor(10);
		assertEquals("钱包余额不足，是否进行充值", shownDialog());
		// Yes opens the wallet top-up screen; its intent is popped but the screen isn't built.
		answer();
		assertEquals(MyPurseRechargeActivity.class.getName(),
				started().getNextStartedActivity().getComponent().getClassName());
		// Puts 5000 fen in the wallet directly in the store, as if the top-up had been paid.
		user.put("yue", 5000);
		// Pausing and resuming the pay screen lets it show the new balance, 50.00.
		screen.pause().resume();
		waitFor(() -> shown(pay).contains("50.00"));
		click(pay, R.id.submit_btn);
		runFor(10);
		assertEquals("尚未设置支付密码，是否进行设置", shownDialog());
		// Yes leads to password dialogs; both are answered with 111111 before the payment
		// succeeds.
		answer();
		payPassword("111111");
		payPassword("111111");
		waitFor(() -> shown(pay).contains("支付成功！"));
		// The stored pay password is the MD5 hash from LoginActivity.md5, not the plain text.
		assertEquals(LoginActivity.md5("111111"), user.optString("payPassword"));
		// 5000 − 2000 = 3000 fen after paying 20 yuan.
		assertEquals(3000, user.optInt("yue"));
	}

	/** The recharge form's own checks, the card service's refusal of an unknown student id; back
	 * from the confirmation returns to the form. */
	@Test
	public void rechargeRefusals() throws Exception {
		login("13800000001");
		RechargeActivity form = Robolectric.buildActivity(RechargeActivity.class).setup().get();
		// Each case is a student id, an amount and the toast expected: empty, zero, above 1000 and
		// a lone "." are refused by the form, while 2019999 with 20 passes those checks and is
		// refused by the card service.
		String[][] cases = { { "2014001", "", "请输入充值金额" }, { "2014001", "0", "请输入0.01到1000的金额" },
				{ "2014001", "1000.01", "请输入0.01到1000的金额" }, { "2014001", ".", "请输入0.01到1000的金额" },
				{ "2019999", "20", "未找到该学号的洗浴卡" } };
		for (String[] c : cases) {
			type(form, R.id.s_num, c[0]);
			type(form, R.id.num, c[1]);
			click(form, R.id.submit_btn);
			// Waits for the toast itself, since the unknown-id case needs a server reply first.
			waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
			// No case opens the confirmation.
			assertEquals(View.GONE, form.findViewById(R.id.recharge_detail_layout).getVisibility());
		}
		// A known id with the amount 20 still in the field reaches the confirmation.
		type(form, R.id.s_num, "2014001");
		click(form, R.id.submit_btn);
		waitFor(() -> form.findViewById(R.id.recharge_detail_layout).getVisibility() == View.VISIBLE);
		// Back from the confirmation returns to the form instead of closing the screen.
		form.findViewById(R.id.left_btn_layout).performClick();
		assertEquals(View.VISIBLE, form.findViewById(R.id.recharge_layout).getVisibility());
		assertFalse(form.isFinishing());
		// With the name cleared, submitting asks in a dialog to complete the profile instead of
		// showing a toast.
		type(form, R.id.stu_name, "");
		click(form, R.id.submit_btn);
		runFor(10);
		assertEquals("信息不完整，是否完善个人信息？", shownDialog());
	}

	/** A wrong pay password: the payment fails with the wallet's message and nothing moves; leaving
	 * the unpaid order asks first. */
	@Test
	public void wrongPayPassword() throws Exception {
		login("13800000001");
		PaySuccessActivity pay = recharge(null, null, "20").get();
		// Waits for the balance so the screen has loaded before paying.
		waitFor(() -> shown(pay).contains("120.50"));
		click(pay, R.id.submit_btn);
		runFor(10);
		// 000000 isn't this user's pay password.
		payPassword("000000");
		waitFor(() -> shown(pay).contains("支付失败：支付密码错误"));
		// The wallet still holds 12050 fen.
		assertEquals(12050, server.store.find("users", "userId", "9001").optInt("yue"));
		// Back on an unpaid order asks first; answering yes finishes the screen.
		pay.findViewById(R.id.left_btn_layout).performClick();
		assertEquals("您的洗浴充值尚未完成，是否确定退出~", shownDialog());
		answer();
		assertTrue(pay.isFinishing());
	}

	/**
	 * Text of the latest dialog's cart_dialog_text; a dialog without that view fails here with a
	 * NullPointerException.
	 */
	private static String shownDialog() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_text)).getText().toString();
	}

	/** Pulls a pull-to-refresh list down from its top, or up from its end (dragged there first). */
	private static void pull(PullToRefreshListView list, boolean down) {
		ListView rows = list.getRefreshableView();
		// away tells whether the list is scrolled off the end it is pulled from; if so, a first
		// drag brings it to that end and a second one pulls.
		boolean away = down ? rows.getFirstVisiblePosition() > 0 : rows.getLastVisiblePosition() < rows.getCount() - 1;
		for (int drag = away ? 2 : 1; drag > 0; drag--) {
			// Down drags start 100 px from the top, up drags 20 px above the bottom; each covers
			// 400 px.
			float from = down ? 100 : list.getHeight() - 20;
			float to = down ? from + 400 : from - 400;
			// All events share the down time t, with moves 20 ms apart and the up at t+200, so
			// they form one gesture.
			long t = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
			// Eight moves step evenly: a down pull from 100 to 500 puts the i-th at 100 + 400·i/8,
			// e.g. 150 for i = 1.
			for (int i = 1; i <= 8; i++) {
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100,
						from + (to - from) * i / 8, 0));
			}
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
			// A second lets the refresh request and its reply finish before the next drag or the
			// caller's check.
			runFor(1000);
		}
	}

	/**
	 * The list view wraps its adapter in a HeaderViewListAdapter, so the wrapped adapter counts
	 * the data rows without headers or footers.
	 */
	private static int rows(PullToRefreshListView list) {
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	/** Recharge records: the first page, pull up for the next, pull down to reload. */
	@Test
	public void rechargeRecords() throws Exception {
		login("13800000001");
		// Eleven paid orders of 100·i fen, from 1.00 to 11.00 yuan, are one more than a page of
		// ten.
		for (int i = 1; i <= 11; i++) {
			server.store.insert("rechargeOrders", new JSONObject().put("userId", "9001").put("studentNo", "2014001")
					.put("amout", 100 * i).put("paid", true).put("time", "2015-10-" + (10 + i) + " 09:00"));
		}
		CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
		hub.findViewById(R.id.menu_bill).performClick();
		BillActivity bills = next(hub);
		PullToRefreshListView list = bills.findViewById(R.id.bill_list);
		// A page holds ten rows.
		waitFor(() -> rows(list) == 10);
		// The newest order comes first: the eleventh order's 1100 fen shows as ￥11.00.
		assertTrue(shown(bills).contains("订单号：1010|￥11.00|学号：2014001|2015-10-21 09:00|"));
		// Pulling up from the end loads the next page and appends it.
		pull(list, false);
		waitFor(() -> rows(list) == 12);
		// An unpaid order is added after paging; the reload lists it too, found by its ￥33.00.
		server.store.insert("rechargeOrders", new JSONObject().put("userId", "9001").put("studentNo", "2014001")
				.put("amout", 3300).put("paid", false).put("time", "2015-11-01 09:00"));
		pull(list, true);
		waitFor(() -> shown(bills).contains("|￥33.00|"));
		// Pulling down replaces the rows with the first page, so the count returns to 10 instead
		// of growing.
		assertEquals(10, rows(list));
	}

	/** No recharge yet: the records screen says so. */
	@Test
	public void noRechargeRecords() throws Exception {
		login("13800000002");
		BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
		// The empty layout shows only after the empty reply arrives.
		waitFor(() -> bills.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		assertTrue(shown(bills).contains("你还没有充值过哦~"));
	}

	/** The lost-card list from the hub; returns it loaded. */
	private LossReportListActivity lossList() throws Exception {
		CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
		hub.findViewById(R.id.menu_loss_report).performClick();
		LossReportListActivity list = next(hub);
		// Waits until the stored report's name is shown, i.e. the list has loaded.
		waitFor(() -> shown(list).contains("李木|"));
		return list;
	}

	/** Taps a row of a pull-to-refresh list (position 0 is its pull header). */
	private static void tapRow(Activity a, int position) {
		// getChildAt counts only views on screen, so the adapter position is shifted by the first
		// visible position to find the row's view.
		ListView rows = ((PullToRefreshListView) a.findViewById(R.id.lstv)).getRefreshableView();
		rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, 0);
	}

	/** Hands a finished screen's result back to the screen that started it for a result. */
	private static void returnResult(Activity from, Intent started, Activity to) {
		// Asserts the screen has finished, so it has a result to hand back.
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** The lost-card list: each report with its status and icon; add opens the form, a row the detail. */
	@Test
	public void lostCardList() throws Exception {
		login("13800000001");
		LossReportListActivity list = lossList();
		// The stored report shows its name, status, phone and time in that order.
		assertTrue(shown(list).contains("李木|挂失成功|13800000001|2015-09-02 08:00|"));
		// Child 1 is the first report row, child 0 being the pull header.
		ImageView icon = ((PullToRefreshListView) list.findViewById(R.id.lstv)).getRefreshableView().getChildAt(1)
				.findViewById(R.id.state_info_icon);
		// The icon is compared by the resource id its drawable was created from.
		assertEquals(R.drawable.yxt_y_bath_icon_loss_ok, shadowOf(icon.getDrawable()).getCreatedFromResId());
		list.findViewById(R.id.menuLayout).performClick();
		assertEquals(LossReportActivity.class.getName(), started().getNextStartedActivity().getComponent().getClassName());
		tapRow(list, 1);
		Intent detail = started().getNextStartedActivity();
		assertEquals(LossReportDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The tapped report is passed as a StudentInfo extra; id 600 is the stored report.
		assertEquals(600, ((StudentInfo) detail.getSerializableExtra("item")).id);
	}

	/** A gallery picture as a file the picker hands back. */
	private Uri picture() throws Exception {
		// Writes a 40 by 30 PNG to the cache dir.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** Reporting a lost card: the form prefilled, a photo picked and uploaded, the report filed and listed. */
	@Test
	public void reportLostCard() throws Exception {
		login("13800000001");
		LossReportListActivity list = lossList();
		list.findViewById(R.id.menuLayout).performClick();
		// The intent is kept so the form's result can be returned with it later; next then pops
		// it.
		Intent add = started().peekNextStartedActivity();
		LossReportActivity form = next(list);
		// The form shows its notes once loaded and comes prefilled with the user's name, student
		// id and school.
		waitFor(() -> shown(form).contains("挂失说明\n请上传学生证照片\n审核通过后洗浴卡将被冻结|"));
		assertTrue(shown(form).contains("李木|"));
		assertTrue(shown(form).contains("2014001|"));
		assertTrue(shown(form).contains("东湖大学|"));
		form.findViewById(R.id.photo).performClick();
		// The local-photo option starts a GET_CONTENT picker.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_personal_photo_upload_local_photo).performClick();
		Intent gallery = started().getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// The picker's answer carries the PNG's file URI as its data.
		shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));
		click(form, R.id.submit_btn);
		// Submitting uploads the photo, files the report and finishes the form.
		waitFor(form::isFinishing);
		JSONObject report = server.store.table("lossReports").get(0);
		assertEquals("2014001", report.optString("stId"));
		// The part of imgurl after "/files/" must be a key of the stored files, e.g.
		// ".../files/a.png" gives "a.png".
		assertTrue(server.store.files.containsKey(report.optString("imgurl").replaceAll(".*/files/", "")));
		// Handing back the form's result makes the list load again.
		returnResult(form, add, list);
		// getCount here includes the list's header views, unlike rows().
		waitFor(() -> ((PullToRefreshListView) list.findViewById(R.id.lstv)).getRefreshableView().getCount() == 4);
		assertTrue(shown(list).contains("李木|已提交|"));
	}

	/** A filed report's detail: fields, its picture full screen, the timeline; 取消挂失 removes it. */
	@Test
	public void cancelLossReport() throws Exception {
		login("13800000001");
		// The report has one step with status_key 1, the state in which the detail offers to
		// cancel it.
		server.store.insert("lossReports", new JSONObject().put("userId", "9001").put("name", "李木")
				.put("phone", "13800000001").put("stId", "2014001").put("loss_stId", "2014001")
				.put("dateTie", "2015-10-01 08:00").put("imgurl", "{server}/files/advice_charge.png")
				.put("statusItems", new JSONArray().put(new JSONObject().put("status", "已提交").put("status_key", 1)
						.put("message", "挂失申请已提交").put("time", "2015-10-01 08:00"))));
		LossReportListActivity list = lossList();
		// The inserted report is the second row.
		tapRow(list, 2);
		Intent open = started().peekNextStartedActivity();
		LossReportDetailActivity detail = next(list);
		// The detail shows each field with its label.
		assertTrue(shown(detail).contains("姓名：李木|学号：2014001|联系电话：13800000001|学校：东湖大学|"));
		// Each timeline step shows its time, four spaces and its message.
		assertTrue(shown(detail).contains("2015-10-01 08:00    挂失申请已提交|"));
		// Tapping the image opens a popup with a pager holding the report's single image.
		detail.findViewById(R.id.image1).performClick();
		assertEquals(1, ((ViewPager) started().getLatestPopupWindow().getContentView()
				.findViewById(R.id.imageviewpager)).getAdapter().getCount());
		// The same button asks to cancel here and to unfreeze in unfreezeLostCard, depending on
		// the report's latest state.
		click(detail, R.id.Loss_cancle_icon);
		assertEquals("确认取消挂失订单吗？", shownDialog());
		answer();
		waitFor(detail::isFinishing);
		// Cancelling deletes the report, leaving one in the table.
		assertEquals(1, server.store.table("lossReports").size());
		returnResult(detail, open, list);
		assertEquals(3, ((PullToRefreshListView) list.findViewById(R.id.lstv)).getRefreshableView().getCount());
	}

	/** A report frozen the card (latest state 3): 解除挂失 unfreezes it, and the list shows the new state. */
	@Test
	public void unfreezeLostCard() throws Exception {
		login("13800000001");
		LossReportListActivity list = lossList();
		tapRow(list, 1);
		Intent open = started().peekNextStartedActivity();
		LossReportDetailActivity detail = next(list);
		// The timeline lists the newest step first, then the button text for a frozen card.
		assertTrue(shown(detail).contains("2015-09-02 09:00    洗浴卡已冻结|2015-09-02 08:00    挂失申请已提交|解除挂失|"));
		click(detail, R.id.Loss_cancle_icon);
		assertEquals("确认解除挂失吗？", shownDialog());
		answer();
		waitFor(detail::isFinishing);
		// Unfreezing puts a new first step with status_key 6 ahead of the earlier ones.
		assertEquals(6, server.store.find("lossReports", "id", 600).getJSONArray("statusItems").getJSONObject(0)
				.optInt("status_key"));
		returnResult(detail, open, list);
		waitFor(() -> shown(list).contains("李木|已解除挂失|"));
		// Opened again, the detail hides the action button.
		tapRow(list, 1);
		assertEquals(View.GONE, next(list).findViewById(R.id.Loss_cancle_icon).getVisibility());
	}

	/** No report yet: the empty list offers 马上挂失; the form refuses an empty student id, then a missing photo. */
	@Test
	public void lossReportRefusals() throws Exception {
		login("13800000002");
		CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
		hub.findViewById(R.id.menu_loss_report).performClick();
		LossReportListActivity list = next(hub);
		// The empty layout shows only after the empty reply arrives.
		waitFor(() -> list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		assertTrue(shown(list).contains("你还没有挂失过哦~|马上挂失|"));
		// empty_btn opens the report form directly.
		list.findViewById(R.id.empty_btn).performClick();
		LossReportActivity form = next(list);
		// An empty student id is marked on the field with setError, not with a toast.
		click(form, R.id.submit_btn);
		assertEquals("不能为空", ((TextView) form.findViewById(R.id.stu_id_value)).getError().toString());
		// With the fields filled but no photo, a toast refuses and nothing is stored for user
		// 9002.
		type(form, R.id.stu_id_value, "2014002");
		type(form, R.id.name_value, "王可");
		click(form, R.id.submit_btn);
		runFor(10);
		assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.select("lossReports", r -> r.optString("userId").equals("9002")).isEmpty());
	}

	/** The photo from the camera: the picture it wrote to the given file is taken when it hands back no data. */
	@Test
	public void lossPhotoFromCamera() throws Exception {
		login("13800000001");
		// Marks external storage mounted before the form is built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		LossReportActivity form = Robolectric.buildActivity(LossReportActivity.class).setup().get();
		form.findViewById(R.id.photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_personal_photo_upload_camera_photo).performClick();
		Intent camera = started().getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The capture intent names its output file in EXTRA_OUTPUT; the test puts the picture
		// there itself.
		File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shot.getParentFile().mkdirs();
		// renameTo moves the PNG into place and returns false if the move fails, which the
		// assertion catches.
		assertTrue(new File(picture().getPath()).renameTo(shot));
		// Null data is the answer of a camera that wrote to EXTRA_OUTPUT, so the form must read
		// the picture from that file.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		assertNotNull(((ImageView) form.findViewById(R.id.photo)).getDrawable());
		click(form, R.id.submit_btn);
		waitFor(form::isFinishing);
		// Two reports: the stored one and this new one.
		assertEquals(2, server.store.table("lossReports").size());
	}
}
