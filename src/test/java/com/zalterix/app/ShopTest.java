/*
 * Drives the canteen menu, the goods shop, carts, order confirmation, wallet payment, my orders
 * and parcel tracking against the test server's store. Each test signs in, opens its first screen
 * directly or by route key, and follows the chain with next. next takes the intent the previous
 * screen started, passes it through a Parcel, and starts the target. sentIntents remembers each
 * screen's intent so returnResult can give its result to the caller. click and plus wait 1000 ms
 * before tapping, and pick, password and dialogButton act on the latest popup or dialog. Money in
 * the store is kept in cents: a yue of 12050 is shown as ￥120.50.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.MApp;
import com.zalterix.app.activity.CanteenActivity;
import com.zalterix.app.activity.CanteenOrderPayActivity;
import com.zalterix.app.activity.DeliveryActivity;
import com.zalterix.app.activity.FruitActivity;
import com.zalterix.app.activity.HomeActivity;
import com.zalterix.app.activity.MyPurseRechargeActivity;
import com.zalterix.app.activity.OrderDetailShowActivity;
import com.zalterix.app.activity.OrderFormPayActivity;
import com.zalterix.app.activity.OrderPayActivty;
import com.zalterix.app.model.ActivityRouter;
import com.zalterix.app.view.CartBadgeView;
import com.zalterix.app.view.NoticeText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Canteen and shop, carts, order confirmation and payment, my orders, parcels. */
public class ShopTest extends AppTestBase {

	/** A member with a pay password (654321) and 120.50 in the wallet; a plain user without either. */
	private static final String MEMBER = "13800000001", PLAIN = "13800000002";

	@Test
	public void canteenMenuByTypeSortAndSearch() throws Exception {
		signIn(MEMBER);
		Activity menu = start(CanteenActivity.class);
		// The first type, 主食, lists 米饭 before 牛肉面 until the sort changes.
		waitFor(() -> names(menu).equals(Arrays.asList("米饭", "牛肉面")) && text(menu, R.id.type).equals("主食"));
		click(menu, R.id.sort_type_layout);
		pick(2); // 上架时间, newest first
		// Sorting by shelf time puts 牛肉面 first, so it is the newer of the two.
		waitFor(() -> names(menu).equals(Arrays.asList("牛肉面", "米饭")));
		click(menu, R.id.type_layout);
		pick(1); // 小炒
		// The type filter swaps the whole list for the other type's dishes.
		waitFor(() -> names(menu).equals(Arrays.asList("宫保鸡丁")));
		search(menu, "面");
		// The search keyword narrows the list to names containing it.
		waitFor(() -> names(menu).equals(Arrays.asList("牛肉面")));
		plus(menu, 0, R.id.yxt_num_plus);
		assertEquals("1", find(menu, CartBadgeView.class).getText().toString());
		// A plus tap raises both the cart badge and the row's own count.
		assertEquals("1", text(row(menu, 0), R.id.goods_count));
	}

	@Test
	public void canteenCartDeletesOnConfirmAndGoesBackWithTheCart() throws Exception {
		signIn(MEMBER);
		// Rows 0 and 1 of the first type go in once each, and the cart button has been tapped, so
		// next finds the cart.
		Activity menu = dishesInCart(0, 1);
		Activity cart = next(menu);
		assertEquals("合计：￥10.80", text(cart, R.id.account_sum)); // member prices 0.80 + 10.00
		row(cart, 0).findViewById(R.id.delete_layout).performClick();
		// The dialog's left button keeps the row, so both dishes remain.
		dialogButton(R.id.cart_dialog_left);
		assertEquals(2, names(cart).size());
		row(cart, 0).findViewById(R.id.delete_layout).performClick();
		// The right button deletes, leaving 牛肉面 at 10.00.
		dialogButton(R.id.cart_dialog_right);
		assertEquals(Arrays.asList("牛肉面"), names(cart));
		assertEquals("合计：￥10.00", text(cart, R.id.account_sum));
		cart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The back key finishes the cart with its contents as the result.
		returnResult(menu, cart);
		assertEquals("1", find(menu, CartBadgeView.class).getText().toString());
		// The badge counts the one dish left. Row 0, 米饭, was removed from the cart and shows 0.
		assertEquals("0", text(row(menu, 0), R.id.goods_count));
	}

	@Test
	public void canteenConfirmationFillsTheProfileAndPlacesTheOrder() throws Exception {
		signIn(PLAIN);
		Activity menu = dishesInCart(0);
		Activity cart = next(menu);
		click(cart, R.id.account_submit);
		Activity confirm = next(cart);
		// PLAIN pays the plain price, 1.00 instead of a member's 0.80.
		assertEquals("合计：￥1.00", text(confirm, R.id.order_sum)); // no member price
		assertEquals("", text(confirm, R.id.name));
		// The dorm drop-down is filled from the stored school info, so the test waits until that
		// preference is saved.
		waitFor(() -> !com.zalterix.app.utils.PrefUtil.getPreference("getSchoolInfo").isEmpty());
		((EditText) confirm.findViewById(R.id.name)).setText("周小");
		((EditText) confirm.findViewById(R.id.dorm_no)).setText("505");
		click(confirm, R.id.right_icon);
		pick(0);
		assertEquals("1号楼", text(confirm, R.id.dorm_room));
		click(confirm, R.id.order_submit);
		Intent pay = waitForStart(confirm);
		assertEquals(CanteenOrderPayActivity.class.getName(), pay.getComponent().getClassName());
		// money is in cents: 100 is ￥1.00. A password_status of 0 goes with PLAIN, who has no pay
		// password.
		assertEquals(100, pay.getIntExtra("money", 0));
		assertEquals(0, pay.getIntExtra("password_status", -1));
		JSONObject user = server.store.find("users", "userId", "9002");
		// The confirmation also saves the typed name, room number and building to the user's
		// profile on the server.
		waitFor(() -> user.optString("realname").equals("周小"));
		assertEquals("505", user.optString("roomAddrNo"));
		assertEquals("1号楼", user.optString("roomAddr"));
		JSONObject order = server.store.find("orders", "id", pay.getStringExtra("orderId"));
		// Canteen orders are stored with typeId 3.
		assertEquals(3, order.optInt("typeId"));
		assertEquals("1号楼", order.optString("dormRoom"));
		returnResult(cart, confirm); // the order placed, cart and menu close
		returnResult(menu, cart);
		// Handing the order placed back from confirmation to cart, then from cart to menu,
		// finishes the menu as well.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void dishesPaidFromTheWalletShowPaidInMyOrdersWithLowerBalance() throws Exception {
		signIn(MEMBER);
		// Row 1 twice: two 牛肉面 at 10.00 each, a ￥20.00 order.
		Activity cart = next(dishesInCart(1, 1));
		click(cart, R.id.account_submit);
		Activity confirm = next(cart);
		click(confirm, R.id.order_submit);
		Activity pay = next(confirm);
		waitFor(() -> text(pay, R.id.remain_sum).equals("￥120.50"));
		assertEquals("￥20.00", text(pay, R.id.yxt_price));
		click(pay, R.id.submit_btn);
		// 654321 is MEMBER's pay password.
		password("654321");
		waitFor(() -> text(pay, R.id.order_status).equals("支付成功！"));
		assertEquals(View.GONE, pay.findViewById(R.id.bottom_layout).getVisibility());
		// 12050 − 2000 = 10050 cents, so the wallet now holds ￥100.50.
		assertEquals(10050, server.store.find("users", "userId", "9001").optInt("yue"));

		Activity orders = route("getOrderFormList");
		// the unfiltered first page lands before the filter is chosen
		waitFor(() -> !names(orders, R.id.order_status_name).isEmpty());
		click(orders, R.id.order_type);
		// Entry 1 of the type drop-down filters to canteen orders, leaving just this paid one.
		pick(1); // 食堂订单
		waitFor(() -> text(orders, R.id.order_type_text).equals("食堂订单") && names(orders, R.id.order_status_name)
				.equals(Arrays.asList("已付款")));
		assertEquals("￥20.00", text(row(orders, 0), R.id.order_amount_text));
		// List positions count the header views, so the row's position is offset by them.
		list(orders).performItemClick(row(orders, 0), list(orders).getHeaderViewsCount(), 0);
		Activity detail = next(orders);
		waitFor(() -> names(detail).equals(Arrays.asList("牛肉面")));
		// The detail lists the dish once with its count, x2.
		assertEquals("x2", text(row(detail, 0), R.id.goods_count));
	}

	@Test
	public void walletPaymentRefusalsUnionPayAndLeavingUnpaid() throws Exception {
		signIn(MEMBER);
		// One unit of goods row 0 taken through cart and confirmation to the payment screen.
		Activity pay = goodsOrderToPay(0);
		waitFor(() -> text(pay, R.id.remain_sum).equals("￥120.50"));
		click(pay, R.id.submit_btn);
		password("111111");
		// A wrong password fails the payment with the server's reason shown on the screen.
		waitFor(() -> text(pay, R.id.order_status).equals("支付失败：支付密码错误"));
		// Switches the method off the wallet, so submit starts the bank payment screen instead of
		// asking for a password.
		click(pay, R.id.uppay_button);
		click(pay, R.id.submit_btn);
		runFor(100);
		Activity bank = next(pay); // the UnionPay stand-in answers cancelled
		returnResult(pay, bank);
		// The cancelled bank payment opens a dialog, and its left button closes it.
		dialogButton(R.id.cart_dialog_left);
		assertEquals("失败:用户取消支付", text(pay, R.id.order_status));
		JSONObject order = server.store.table("orders").get(0);
		assertEquals(1, order.optInt("statusId"));
		// Neither attempt charged anything: the order stays unpaid (statusId 1) and the wallet
		// still holds 12050.
		assertEquals(12050, server.store.find("users", "userId", "9001").optInt("yue"));
		pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Leaving an unpaid order asks for confirmation first.
		assertEquals("您的订单尚未完成，是否确定退出~", dialogText());
		dialogButton(R.id.cart_dialog_right);
		// Confirming the exit goes back to the shop screen and finishes the payment screen.
		assertEquals(FruitActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pay.isFinishing());
	}

	@Test
	public void unpaidOrderPaidAfterTopUpThroughTheSetPasswordChain() throws Exception {
		signIn(PLAIN);
		JSONObject order = server.store.insert("orders", new JSONObject().put("userId", "9002").put("typeId", 3)
				.put("amount", 1500).put("statusId", 1).put("goodsItems", new org.json.JSONArray()));
		Intent intent = new Intent(MApp.getInstance(), OrderFormPayActivity.class).putExtra("orderId",
				order.optString("id")).putExtra("money", 1500).putExtra("tn", "tn1").putExtra("tradeType", 3);
		org.robolectric.android.controller.ActivityController<OrderFormPayActivity> screen = Robolectric
				.buildActivity(OrderFormPayActivity.class, intent).setup();
		Activity pay = screen.get();
		waitFor(() -> text(pay, R.id.remain_sum).equals("￥0.00"));
		click(pay, R.id.submit_btn);
		runFor(100);
		assertEquals("钱包余额不足，是否进行充值", dialogText());
		dialogButton(R.id.cart_dialog_right);
		// Agreeing to top up opens the recharge screen.
		assertEquals(MyPurseRechargeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent()
				.getClassName());
		JSONObject user = server.store.find("users", "userId", "9002");
		synchronized (server.store) { // the stand-in answers under this lock
			// 2000 cents, enough for the 1500-cent order.
			user.put("yue", 2000); // topped up on the recharge screen
		}
		// Pausing and resuming the screen makes it fetch the balance again, which now reads
		// ￥20.00.
		screen.pause().resume();
		waitFor(() -> text(pay, R.id.remain_sum).equals("￥20.00"));
		click(pay, R.id.submit_btn);
		runFor(100);
		assertEquals("尚未设置支付密码，是否进行设置", dialogText());
		dialogButton(R.id.cart_dialog_right);
		password("123123");
		// The set-password dialog asks for the new password twice, and the second entry confirms
		// it.
		password("123123");
		waitFor(() -> text(pay, R.id.order_status).equals("支付成功！"));
		// The server stores the new password in hashed form, not as the digits typed.
		assertEquals("429D435743276F2945C9EBE77A41E133", user.optString("payPassword"));
		// 2000 − 1500 = 500 cents left, and the order becomes paid (statusId 2).
		assertEquals(500, user.optInt("yue"));
		assertEquals(2, order.optInt("statusId"));
	}

	@Test
	public void goodsShopCategoriesSearchAndStockNotice() throws Exception {
		signIn(MEMBER);
		FruitActivity shop = route("getOrderTypeList");
		waitFor(() -> names(shop).equals(Arrays.asList("苹果", "香蕉")));
		assertEquals("新到水果八折", text(shop, R.id.advert_text));
		ListView categories = shop.findViewById(R.id.sort_list);
		// Two categories; entry 1 is 零食.
		assertEquals(2, categories.getAdapter().getCount());
		plus(shop, 1, R.id.yxt_num_plus);
		plus(shop, 1, R.id.yxt_num_plus);
		assertEquals("2", find(shop, CartBadgeView.class).getText().toString());
		// Two bananas make ￥9.00, so one costs 4.50.
		assertEquals("￥9.00", text(shop, R.id.shopping_cart_text));
		NoticeText notice = find(shop, NoticeText.class);
		assertFalse(notice.isShown());
		plus(shop, 1, R.id.yxt_num_plus); // only 2 in stock
		assertTrue(notice.isShown());
		// The third plus is refused: the notice shows and the badge stays at 2.
		assertEquals("2", find(shop, CartBadgeView.class).getText().toString());
		// The click passes id 1 along with position 1.
		categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1); // 零食
		waitFor(() -> names(shop).equals(Arrays.asList("薯片")));
		search(shop, "苹");
		waitFor(() -> names(shop).equals(Arrays.asList("苹果")));
	}

	@Test
	public void goodsCartAndConfirmationTotalAsTheShopAndOpenThePayment() throws Exception {
		signIn(MEMBER);
		FruitActivity shop = route("getOrderTypeList");
		waitFor(() -> names(shop).size() == 2);
		// btn_buy adds one apple per tap, and two make ￥12.00, so apples sell at 6.00.
		plus(shop, 0, R.id.btn_buy); // apples, on sale
		plus(shop, 0, R.id.btn_buy);
		assertEquals("￥12.00", text(shop, R.id.shopping_cart_text));
		plus(shop, 0, R.id.yxt_num_minus);
		// The minus button takes one back off: ￥6.00 and a badge of 1.
		assertEquals("￥6.00", text(shop, R.id.shopping_cart_text));
		assertEquals("1", find(shop, CartBadgeView.class).getText().toString());
		click(shop, R.id.shopping_cart_layout);
		Activity cart = next(shop);
		assertEquals("合计：￥6.00", text(cart, R.id.account_sum));
		click(cart, R.id.account_submit);
		Activity confirm = next(cart);
		assertEquals("合计：￥6.00", text(confirm, R.id.order_sum));
		click(confirm, R.id.order_submit);
		Activity pay = next(confirm);
		assertEquals(OrderPayActivty.class, pay.getClass());
		assertEquals("￥6.00", text(pay, R.id.yxt_price));
		// Placing the order takes the apple from stock on the server. Goods 11 now has 19.
		assertEquals(19, server.store.find("goods", "id", 11).optInt("stock"));
		returnResult(cart, confirm); // the order placed, cart and shop close
		returnResult(shop, cart);
		// As with the canteen, the order placed closes the cart and then the shop.
		assertTrue(shop.isFinishing());
	}

	@Test
	public void goodsConfirmationRefusesABadPhoneAndGoodsOutOfStock() throws Exception {
		signIn(MEMBER);
		FruitActivity shop = route("getOrderTypeList");
		waitFor(() -> names(shop).size() == 2);
		plus(shop, 1, R.id.yxt_num_plus);
		plus(shop, 1, R.id.yxt_num_plus);
		click(shop, R.id.shopping_cart_layout);
		Activity cart = next(shop);
		click(cart, R.id.account_submit);
		Activity confirm = next(cart);
		((EditText) confirm.findViewById(R.id.tel)).setText("1380000");
		click(confirm, R.id.order_submit);
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		((EditText) confirm.findViewById(R.id.tel)).setText("13800000001");
		// Cuts banana stock below the two in the cart, after the cart was filled.
		server.store.find("goods", "id", 12).put("stock", 1); // sold meanwhile
		click(confirm, R.id.order_submit);
		// The server refuses the order and names the goods that ran short. No payment screen
		// starts and no order is added beside the seeded one.
		waitFor(() -> "香蕉库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(confirm).getNextStartedActivity());
		assertEquals(1, server.store.table("orders").size());
	}

	@Test
	public void myOrdersFilterByStatusAndOpenTheDetail() throws Exception {
		signIn(MEMBER);
		Activity orders = route("getOrderFormList");
		// MEMBER's seeded order is a paid supermarket order.
		waitFor(() -> names(orders, R.id.order_status_name).equals(Arrays.asList("已付款")));
		assertEquals("超市订单", text(row(orders, 0), R.id.order_type_name));
		click(orders, R.id.order_status);
		pick(1); // 待付款
		waitFor(() -> text(orders, R.id.order_status_text).equals("待付款") && names(orders, R.id.order_status_name)
				.isEmpty());
		click(orders, R.id.order_status);
		pick(2); // 已付款
		waitFor(() -> names(orders, R.id.order_status_name).size() == 1);
		ListView list = list(orders);
		list.performItemClick(row(orders, 0), list.getHeaderViewsCount(), 0);
		Activity detail = next(orders);
		assertEquals(OrderDetailShowActivity.class, detail.getClass());
		// The detail fills name and building from the order once its request answers.
		waitFor(() -> text(detail, R.id.name).equals("李木"));
		assertEquals("东区1栋", text(detail, R.id.dorm_no));
		assertEquals(Arrays.asList("苹果"), names(detail));
		assertEquals("x2", text(row(detail, 0), R.id.goods_count));
	}

	@Test
	public void parcelTrackShownOnlyForAKnownNumber() throws Exception {
		signIn(MEMBER);
		Activity parcels = start(DeliveryActivity.class);
		click(parcels, R.id.submit_btn);
		// Submitting without a courier sets an error on the courier field instead of a request.
		assertEquals("不能为空", ((TextView) parcels.findViewById(R.id.deliver_name)).getError().toString());
		click(parcels, R.id.deliver_name);
		pick(0);
		assertEquals("顺丰速运", text(parcels, R.id.deliver_name));
		EditText number = parcels.findViewById(R.id.serial_num);
		number.setText("SF1000001");
		click(parcels, R.id.submit_btn);
		ViewGroup track = parcels.findViewById(R.id.de_content);
		// A known number gets three tracking entries, the arrival message first.
		waitFor(() -> track.getChildCount() == 3);
		assertEquals("已到达东湖大学快递点，请凭取件码领取", text(track.getChildAt(0), R.id.recode_item_message));
		assertEquals("2015-09-03 15:00", text(track.getChildAt(2), R.id.date_time));
		number.setText("SF0000000");
		click(parcels, R.id.submit_btn);
		// An unknown number clears the entries the last lookup left.
		waitFor(() -> track.getChildCount() == 0);
	}

	// --- helpers ---

	/** Signs in with the app's login call, then opens the home screen as the app does after it. */
	private void signIn(String userName) throws Exception {
		// login signs in through the app's login call, and HomeActivity is then set up on top of
		// it.
		login(userName);
		Robolectric.buildActivity(HomeActivity.class).setup();
		waitFor(() -> true);
	}

	/** The screen a route key opens, started with the intent the app's router callers build. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T route(String key) throws Exception {
		// ActivityRouter turns the route key into a class name, and the same name goes in the
		// toWhere extra.
		String name = new ActivityRouter().resolveActivity(key);
		return (T) start(Class.forName(name).asSubclass(Activity.class), new Intent().putExtra("toWhere", name));
	}

	private static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent());
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Setting the class fills the intent's component, which next reads from the intents these
		// screens start.
		intent.setClass(RuntimeEnvironment.getApplication(), type);
		// setup takes the screen through create, start and resume before it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the screen to start another, and returns that one's intent. */
	private static Intent waitForStart(Activity from) throws Exception {
		// A one-element holder lets the lambda keep the intent it takes.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the queue, so each started screen is
		// returned once.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The screen the given one starts, running (its first answers handled). */
	private static Activity next(Activity from) throws Exception {
		Intent intent = waitForStart(from);
		Activity screen = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				parcelled(intent));
		// Remembers the original intent so returnResult can give the result under the request that
		// started this screen.
		sentIntents.put(screen, intent);
		waitFor(() -> true);
		return screen;
	}

	/**
	 * Keyed by the started screen. Only screens opened through next have an entry for
	 * returnResult.
	 */
	private static final Map<Activity, Intent> sentIntents = new HashMap<>();

	/** A copy of the intent as another screen gets it: its extras written to a parcel and read back. */
	private static Intent parcelled(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The read must start from the beginning of what was just written.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		// The copy no longer needs the parcel, so the parcel is recycled.
		parcel.recycle();
		return copy;
	}

	/** Hands the finished screen's result to the screen that started it for a result. */
	private static void returnResult(Activity caller, Activity finished) throws Exception {
		// Only a finishing screen has a final result to hand back.
		assertTrue(finished.isFinishing());
		Intent result = shadowOf(finished).getResultIntent();
		shadowOf(caller).receiveResult(sentIntents.get(finished), shadowOf(finished).getResultCode(),
				result == null ? null : parcelled(result));
		waitFor(() -> true);
	}

	/** Canteen menu with the dishes at the given rows of the first type each added once; opens the cart. */
	private Activity dishesInCart(int... rows) throws Exception {
		Activity menu = start(CanteenActivity.class);
		// The first type shows two dishes, so rows 0 and 1 are the only valid ones.
		waitFor(() -> names(menu).size() == 2);
		for (int row : rows) {
			plus(menu, row, R.id.yxt_num_plus);
		}
		// The cart button starts the cart, which the caller then opens with next.
		click(menu, R.id.shopping_cart_layout);
		return menu;
	}

	/** The goods at the row bought on the shop screen and taken through cart and confirmation. */
	private Activity goodsOrderToPay(int row) throws Exception {
		FruitActivity shop = route("getOrderTypeList");
		waitFor(() -> names(shop).size() == 2);
		// btn_buy adds one unit of the row's goods.
		plus(shop, row, R.id.btn_buy);
		click(shop, R.id.shopping_cart_layout);
		Activity cart = next(shop);
		click(cart, R.id.account_submit);
		Activity confirm = next(cart);
		click(confirm, R.id.order_submit);
		return next(confirm);
	}

	/** Presses a button of a list row, then lets the fly-to-cart animation end. */
	private static void plus(Activity a, int position, int button) {
		// The pause before the tap keeps it from being dropped as a repeat. The pause after lets
		// the fly-to-cart animation and its count update end.
		runFor(1000);
		row(a, position).findViewById(button).performClick();
		runFor(1000);
	}

	/** A click after a pause, as a user's (the screens drop quick repeated taps). */
	private static void click(Activity a, int id) {
		runFor(1000);
		a.findViewById(id).performClick();
		// Runs what the click posted to the main looper, so the caller sees its effect.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static void search(Activity a, String keyword) {
		click(a, R.id.search_layout);
		EditText edit = a.findViewById(R.id.search_edit);
		edit.setText(keyword);
		// Firing the search editor action starts the query, as the keyboard's search key would.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Picks an entry of the drop-down list the screen opened last. */
	private static void pick(int position) throws Exception {
		// Drop-downs on these screens are popup windows, and the list is the first ListView in the
		// latest one.
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView list = find(content, ListView.class);
		// Entries can be loaded after the popup opens, so it waits until the position exists.
		waitFor(() -> list.getAdapter().getCount() > position);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Types the password into the pay password dialog and confirms it. */
	private static void password(String digits) {
		// The pause lets the password dialog open before the latest dialog is read.
		runFor(300);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edittext)).setText(digits);
		// dialog_right confirms the typed digits.
		dialog.findViewById(R.id.dialog_right).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static void dialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String dialogText() {
		return text(ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_text));
	}

	private static ListView list(Activity a) {
		View v = a.findViewById(R.id.lstv);
		// lstv is a pull-to-refresh list on some screens and a plain ListView on others. The
		// former is unwrapped to its inner list.
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** The row the screen's list shows at the position (headers aside). */
	private static View row(Activity a, int position) {
		ListView list = list(a);
		// A null convertView makes the adapter build a fresh row view for reading.
		return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
	}

	/** The texts of the given view in each row the list shows (an empty list shows none). */
	private static List<String> names(Activity a, int id) {
		ListView list = list(a);
		List<String> out = new ArrayList<>();
		// Before the first answer the list has no adapter, and no names are returned.
		if (list.getAdapter() == null) {
			// the list gets its adapter when the answer arrives
			return out;
		}
		// Header and footer views are counted by the adapter too, so they are taken off the row
		// count.
		int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		for (int i = 0; i < rows; i++) {
			View name = row(a, i).findViewById(id);
			// Rows without the given view add nothing, so the result can be shorter than the row
			// count.
			if (name != null) {
				out.add(text(name));
			}
		}
		return out;
	}

	private static List<String> names(Activity a) {
		return names(a, R.id.goods_name);
	}

	/** The first view of the type on the screen. */
	private static <V extends View> V find(View v, Class<V> type) {
		// A depth-first search over the view tree that returns the first match in child order, or
		// null when there is none.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			V found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static <V extends View> V find(Activity a, Class<V> type) {
		return find(a.getWindow().getDecorView(), type);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
