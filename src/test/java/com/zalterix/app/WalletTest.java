/*
 * Tests of the wallet: they drive the balance screen, top-ups and their payment, the bill list,
 * pay password changes and resets, and refund requests, then check both the screens and the rows
 * in server.store. Screens are reached the way the app reaches them: by clicks (click), push
 * notifications (pushed) or route keys (routed). started() polls the application's started intents
 * until one of the wanted class appears, then builds that screen from it, so extras reach it.
 * Payment results come from static results on PayTask and UPPayAssistEx, which unpaid() clears
 * before every test. Amounts in the store are in cents: a balance of 12050 shows as 120.50.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalterix.app.activity.FindPayPwdActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.ModifyPayPWDActivity;
import com.zalterix.app.activity.MyPurseActivity;
import com.zalterix.app.activity.MyPurseBillActivity;
import com.zalterix.app.activity.MyPursePaySuccessActivity;
import com.zalterix.app.activity.MyPurseRechargeActivity;
import com.zalterix.app.activity.MyPurseRechargeInfoActivity;
import com.zalterix.app.activity.OrderPayActivty;
import com.zalterix.app.activity.ReimburseActivity;
import com.zalterix.app.activity.SafeInfoActivity;
import com.zalterix.app.activity.SettingActivity;
import com.zalterix.app.activity.WebViewActivity;
import com.zalterix.app.adapter.BaseListAdapter;
import com.zalterix.app.model.ActivityRouter;
import com.zalterix.app.service.JpushReceiver;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.PayPasswordDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The wallet, its top-up and payment, its bill, the pay password and the refund request. */
public class WalletTest extends AppTestBase {

	/**
	 * Clears the static payment results before each test, so a success set by one test cannot
	 * carry into the next; a null result is handled as unpaid.
	 */
	@Before
	public void unpaid() {
		PayTask.setResult(null);
		UPPayAssistEx.setPayResult(null);
	}

	/**
	 * Read fresh on each call, so assertions see the balance and password as the server holds them
	 * now.
	 */
	private JSONObject user() {
		return server.store.find("users", "userId", "9001");
	}

	/** The main screen's Mine tab, logged in. */
	private Activity mine() throws Exception {
		// The fourth entry of MainActivity.activities is the Mine tab's screen, matching its pager
		// index 3.
		login(USER);
		Robolectric.buildActivity(MainActivity.class).setup();
		return (Activity) MainActivity.activities.get(3);
	}

	/** Clicks the view and opens the screen of the given class the click started. */
	private <T extends Activity> T click(Activity from, int id, Class<T> screen) throws Exception {
		// Each click helper first runs 1000 ms, so clicks in a test are always at least a second
		// apart.
		runFor(1000);
		from.findViewById(id).performClick();
		return started(screen);
	}

	/** Waits for the app to start a screen of the class (others started meanwhile are passed over), and opens it. */
	private <T extends Activity> T started(Class<T> screen) throws Exception {
		// A one-element array, because the lambda cannot assign a local. Each poll consumes one
		// started intent, and intents of other classes are dropped.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
				found[0] = next;
			}
			return found[0] != null;
		});
		// Built from the found intent, so the screen receives the extras the app put in it.
		return Robolectric.buildActivity(screen, found[0]).setup().get();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static BaseListAdapter adapter(Activity bill) {
		// The pull-to-refresh view wraps a ListView, and the list's adapter wraps the app's
		// BaseListAdapter, so both wrappers are unwrapped.
		ListView list = ((PullToRefreshListView) bill.findViewById(R.id.bill_list)).getRefreshableView();
		return (BaseListAdapter) ((WrapperListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * The rows the bill list shows (type name and amount), once a page of the count has come. The
	 * app's answer thread appends to the list the adapter shows and then posts the refresh, so the
	 * main looper waits for the appending to end.
	 */
	private static List<String> rows(Activity bill, int count) throws Exception {
		// The answer thread appends to getData() off the main looper, so the test thread sleeps
		// until the size matches. If it never does, the loop gives up after ten seconds and
		// waitFor decides.
		long end = System.currentTimeMillis() + 10000;
		while (adapter(bill).getData().size() != count && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// getCount changes only once the posted refresh has run on the main looper.
		waitFor(() -> adapter(bill).getCount() == count);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			// A null convertView makes the adapter inflate a fresh row for each index.
			View row = adapter(bill).getView(i, null, null);
			rows.add(((TextView) row.findViewById(R.id.mypurse_order_type_text)).getText() + " "
					+ ((TextView) row.findViewById(R.id.mypurse_amount_text)).getText());
		}
		return rows;
	}

	/** A top-up of 30 yuan ordered on the screen the push key "recharge" opens; its payment screen. */
	private MyPursePaySuccessActivity topUp() throws Exception {
		// Submits without choosing a tile; paidUnionPayTopUpIsCredited shows this credits 3000
		// cents.
		Activity recharge = pushed("recharge", MyPurseRechargeActivity.class);
		return click(recharge, R.id.submit_btn, MyPursePaySuccessActivity.class);
	}

	/** Pays the top-up by UnionPay (its stand-in answers) and confirms the result dialog. */
	private void payByUnionPay(MyPursePaySuccessActivity pay) throws Exception {
		PayActivity bank = click(pay, R.id.submit_btn, PayActivity.class);
		// Robolectric does not carry results between activities, so the bank screen's result code
		// and intent are fed back to the payment screen along with the intent it started for a
		// result.
		shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent,
				shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
		// The left button of the result dialog confirms it.
		ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_left).performClick();
	}

	/** Opens the screen a push notification with the key opens, as the app's push receiver does. */
	private <T extends Activity> T pushed(String key, Class<T> screen) throws Exception {
		// The receiver is called directly with a notification-opened intent whose extra is the
		// JSON string {"key": key}, as a real push would carry it.
		new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("key", key).toString()));
		return started(screen);
	}

	/** Opens the screen the route key names, as an advert's click does. */
	private Activity routed(String key) throws Exception {
		// ActivityRouter maps the key to a class name, which is loaded and started with an
		// explicit intent.
		Class<? extends Activity> screen = Class.forName(new ActivityRouter().resolveActivity(key)).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	@Test
	public void walletScreenShowsBalanceAndOpensItsPages() throws Exception {
		login(USER);
		Activity purse = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
		// 120.50 is the user's stored balance of 12050 cents.
		waitFor(() -> text(purse, R.id.account_balance_txtview).equals("120.50"));
		runFor(1000);
		purse.findViewById(R.id.mypurse_cash_info).performClick();
		// Read from the purse's own shadow rather than through started(), since this click must
		// open a WebViewActivity with the "file" extra.
		Intent info = shadowOf(purse).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("cash_info.html", info.getStringExtra("file"));
		click(purse, R.id.mypurse_bill, MyPurseBillActivity.class);
	}

	@Test
	public void topUpFromMineOpensItsPayment() throws Exception {
		Activity recharge = click(mine(), R.id.mypurse_recharge, MyPurseRechargeActivity.class);
		waitFor(() -> text(recharge, R.id.lab_info_title).equals("钱包充值"));
		recharge.findViewById(R.id.yxt_tv2).performClick();
		// The tile's last character is a unit, so "50" plus that character yields 50 * 100 = 5000
		// cents in the order.
		String tile = text(recharge, R.id.yxt_tv2);
		Activity pay = click(recharge, R.id.submit_btn, MyPursePaySuccessActivity.class);
		JSONObject order = server.store.table("walletOrders").get(0);
		assertEquals(Integer.parseInt(tile.substring(0, tile.length() - 1)) * 100, order.optInt("amount"));
		assertEquals(order.optString("id"), pay.getIntent().getStringExtra("orderId"));
		// The top-up screen closes itself once the payment screen opens.
		assertTrue(recharge.isFinishing());
	}

	@Test
	public void billFromMineListsEntriesByTab() throws Exception {
		Activity bill = click(mine(), R.id.mypurse_bill, MyPurseBillActivity.class);
		// rows waits for exactly one entry on each tab, so switching tabs must replace the list
		// rather than append to it.
		assertEquals(Arrays.asList("钱包充值 ￥50.00"), rows(bill, 1));
		runFor(1000);
		bill.findViewById(R.id.bill_out_tab).performClick();
		assertEquals(Arrays.asList("洗浴卡充值 ￥20.00"), rows(bill, 1));
	}

	@Test
	public void chosenTileSurvivesReturnToTheScreen() throws Exception {
		login(USER);
		// Pausing and resuming must keep the chosen tile: the order is for 20000 cents, not the
		// default amount.
		ActivityController<MyPurseRechargeActivity> screen = Robolectric.buildActivity(MyPurseRechargeActivity.class).setup();
		screen.get().findViewById(R.id.yxt_tv4).performClick();
		screen.pause().resume();
		click(screen.get(), R.id.submit_btn, MyPursePaySuccessActivity.class);
		assertEquals(20000, server.store.table("walletOrders").get(0).optInt("amount"));
	}

	@Test
	public void topUpRefusedWhenSignedOut() throws Exception {
		// No login here, so the order request is refused and a failure toast is shown.
		Activity recharge = pushed("recharge", MyPurseRechargeActivity.class);
		runFor(1000);
		recharge.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> "充值失败，请稍后再试".equals(toast()));
		assertEquals(1, server.store.table("walletOrders").size());
	}

	@Test
	public void unpaidTopUpLeavesBalanceUnchanged() throws Exception {
		login(USER);
		MyPursePaySuccessActivity pay = topUp();
		payByUnionPay(pay);
		waitFor(() -> text(pay, R.id.order_status).startsWith("充值未完成"));
		// An unpaid result leaves the balance at 12050 cents and the bills table at two rows.
		assertEquals(12050, user().optInt("yue"));
		assertEquals(2, server.store.table("bills").size());
		// The back key asks for confirmation; only its positive button finishes the screen.
		pay.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(pay::isFinishing);
	}

	@Test
	public void paidUnionPayTopUpIsCredited() throws Exception {
		login(USER);
		MyPursePaySuccessActivity pay = topUp();
		UPPayAssistEx.setPayResult("success");
		payByUnionPay(pay);
		waitFor(() -> text(pay, R.id.order_status).equals("订单充值成功"));
		// The 30-yuan top-up adds 3000 cents, and the pay buttons are hidden after success.
		assertEquals(12050 + 3000, user().optInt("yue"));
		assertEquals(View.GONE, pay.findViewById(R.id.bottom_layout).getVisibility());
	}

	@Test
	public void alipayResultIsShown() throws Exception {
		login(USER);
		MyPursePaySuccessActivity pay = topUp();
		// Selects Alipay. The first submit runs with the null result and shows the cancel status;
		// the second submit runs after a success result is set.
		pay.findViewById(R.id.alipay_button).performClick();
		runFor(1000);
		pay.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> text(pay, R.id.order_status).equals("用户取消支付"));
		PayTask.setResult("resultStatus={9000};memo={};result={success=\"true\"}");
		runFor(1000);
		pay.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> text(pay, R.id.order_status).equals("订单支付成功"));
		// A successful payment marks the user info for update through the "updateuserinfo"
		// preference.
		assertEquals("2", PrefUtil.getPreference("updateuserinfo"));
	}

	@Test
	public void topUpInfoOpensTopUp() throws Exception {
		login(USER);
		Activity info = Robolectric.buildActivity(MyPurseRechargeInfoActivity.class).setup().get();
		waitFor(() -> text(info, R.id.recharge_info_content).equals("钱包余额可支付洗浴卡充值和订单\n"));
		assertEquals("钱包充值", text(info, R.id.recharege_lab_info_title));
		click(info, R.id.mypurse_goto_recharge, MyPurseRechargeActivity.class);
		assertTrue(info.isFinishing());
	}

	@Test
	public void pullUpAppendsTheNextBillPage() throws Exception {
		login(USER);
		// With these 11 entries the tab reaches 12, so the first page stops at 10 and the pull-up
		// appends the last 2. The final row is the existing ￥50.00 top-up, not an inserted
		// 100-cent entry.
		for (int i = 0; i < 11; i++) {
			server.store.insert("bills", new JSONObject().put("userId", "9001").put("type", 2)
					.put("type_name", "钱包充值").put("amount", 100).put("time", "2015-09-02").put("order_id", "9" + i));
		}
		Activity bill = pushed("getWalletHis", MyPurseBillActivity.class);
		rows(bill, 10);
		PullToRefreshListView list = (PullToRefreshListView) bill.findViewById(R.id.bill_list);
		// The library's private listener field is read by reflection, so a refresh can be fired
		// without a touch gesture.
		Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		listener.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2) listener.get(list)).onPullUpToRefresh(list);
		assertEquals("钱包充值 ￥50.00", rows(bill, 12).get(11));
		((PullToRefreshBase.OnRefreshListener2) listener.get(list)).onPullDownToRefresh(list);
		// The pull-down before this reloads from the first page, bringing the list from 12 rows
		// back to 10.
		rows(bill, 10);
	}

	@Test
	public void payPasswordChangeThenPaymentWithTheNewOne() throws Exception {
		Activity setting = click(mine(), R.id.setting, SettingActivity.class);
		Activity safe = click(setting, R.id.mine_safe, SafeInfoActivity.class);
		Activity modify = click(safe, R.id.safe_pay_pwd, ModifyPayPWDActivity.class);
		// 654321 is the user's current pay password; it is changed to 111111.
		changePayPassword(modify, "654321", "111111");
		waitFor(modify::isFinishing);
		// A 1200-cent order with statusId 1 is paid from the balance with the new password.
		JSONObject order = server.store.insert("orders", new JSONObject().put("userId", "9001").put("typeId", 1)
				.put("typeName", "超市订单").put("statusId", 1).put("amount", 1200));
		// the intent CheckItemOrderTask builds from the placed order
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivty.class)
				.putExtra("orderId", order.optString("id")).putExtra("tn", "").putExtra("money", 1200)
				.putExtra("password_status", 1);
		Activity pay = Robolectric.buildActivity(OrderPayActivty.class, intent).setup().get();
		waitFor(() -> text(pay, R.id.remain_sum).contains("120.50"));
		pay.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);
		Dialog password = ShadowDialog.getLatestDialog();
		((TextView) password.findViewById(R.id.edittext)).setText("111111");
		password.findViewById(R.id.dialog_right).performClick();
		// Success moves the order to statusId 2 and takes 1200 cents from 12050, leaving 10850.
		waitFor(() -> order.optInt("statusId") == 2);
		assertEquals(12050 - 1200, user().optInt("yue"));
	}

	/**
	 * Fills the repeat field with the same value as the new password, so only length and the old
	 * password can cause a refusal.
	 */
	private void changePayPassword(Activity modify, String old, String nw) {
		runFor(1000);
		((TextView) modify.findViewById(R.id.old_pwd)).setText(old);
		((TextView) modify.findViewById(R.id.new_pwd)).setText(nw);
		((TextView) modify.findViewById(R.id.new_pwd_repeat)).setText(nw);
		modify.findViewById(R.id.submit_btn).performClick();
	}

	@Test
	public void payPasswordChangeRefusals() throws Exception {
		login(USER);
		Activity modify = routed("ModifyPayPWD");
		// A five-digit new password is refused for its length. A wrong old password is refused
		// next, and the stored hash stays that of 654321 while the screen stays open.
		changePayPassword(modify, "654321", "11111");
		waitFor(() -> "密码长度必须为6位".equals(toast()));
		changePayPassword(modify, "123456", "111111");
		waitFor(() -> "旧密码输入错误，请重新输入".equals(toast()));
		assertTrue(LoginActivity.md5("654321").equalsIgnoreCase(user().optString("payPassword")));
		assertFalse(modify.isFinishing());
	}

	@Test
	public void payPasswordResetWithTheTextedCode() throws Exception {
		login(USER);
		Activity modify = routed("ModifyPayPWD");
		Activity find = click(modify, R.id.forget_pwd_layout, FindPayPwdActivity.class);
		// The phone field is filled from the logged-in user.
		assertEquals("13800000001", text(find, R.id.phone));
		runFor(1000);
		find.findViewById(R.id.get_check_num).performClick();
		// The sent code appears as a row in the "codes" table, and the test types it back.
		waitFor(() -> !server.store.table("codes").isEmpty());
		((TextView) find.findViewById(R.id.num_info)).setText(server.store.table("codes").get(0).optString("code"));
		((TextView) find.findViewById(R.id.password)).setText("222222");
		((TextView) find.findViewById(R.id.re_password)).setText("222222");
		runFor(1000);
		find.findViewById(R.id.submit_btn).performClick();
		waitFor(find::isFinishing);
		assertEquals(LoginActivity.md5("222222"), user().optString("payPassword"));
	}

	@Test
	public void payPasswordResetRefusesAWrongCode() throws Exception {
		login(USER);
		Activity find = Robolectric.buildActivity(FindPayPwdActivity.class).setup().get();
		runFor(1000);
		find.findViewById(R.id.get_check_num).performClick();
		// The send button is disabled at once. After 60000 ms it is enabled again with its
		// original label.
		assertFalse(find.findViewById(R.id.get_check_num).isEnabled());
		((TextView) find.findViewById(R.id.num_info)).setText("x");
		((TextView) find.findViewById(R.id.password)).setText("222222");
		((TextView) find.findViewById(R.id.re_password)).setText("222222");
		runFor(1000);
		find.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> "验证码错误".equals(toast()));
		assertTrue(LoginActivity.md5("654321").equalsIgnoreCase(user().optString("payPassword")));
		runFor(60000);
		assertTrue(find.findViewById(R.id.get_check_num).isEnabled());
		assertEquals("获取验证码", text(find, R.id.get_check_num));
	}

	/**
	 * Returns the screen right after submitting; callers decide what to wait for. Order 800 with
	 * typeId 1 is the refundable case.
	 */
	private Activity reimburse(String orderId, String reason) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReimburseActivity.class)
				.putExtra("orderId", orderId).putExtra("typeId", 1);
		Activity screen = Robolectric.buildActivity(ReimburseActivity.class, intent).setup().get();
		runFor(1000);
		((TextView) screen.findViewById(R.id.reimburse_back_content)).setText(reason);
		screen.findViewById(R.id.submit_btn).performClick();
		return screen;
	}

	@Test
	public void refundRequestMarksTheOrder() throws Exception {
		login(USER);
		Activity screen = reimburse("800", "买错了");
		waitFor(screen::isFinishing);
		JSONObject order = server.store.find("orders", "id", 800);
		// A refund request moves the order to statusId 4 and stores the reason.
		assertEquals(4, order.optInt("statusId"));
		assertEquals("买错了", order.optString("refundReason"));
	}

	@Test
	public void refundRefusals() throws Exception {
		login(USER);
		// A reason of only a space counts as empty and sets an error on the field.
		Activity empty = reimburse("800", " ");
		runFor(1000);
		assertEquals("请填写退款原因", String.valueOf(((TextView) empty.findViewById(R.id.reimburse_back_content)).getError()));
		// Order 801 is not in the store, so the request fails with a toast, and order 800 keeps
		// statusId 2 since neither attempt changed it.
		Activity unknown = reimburse("801", "买错了");
		waitFor(() -> "网络正忙，请稍后再试".equals(toast()));
		assertFalse(unknown.isFinishing());
		assertEquals(2, server.store.find("orders", "id", 800).optInt("statusId"));
	}
}
