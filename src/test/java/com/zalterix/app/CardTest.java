package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.activity.CardActivity;
import com.zalterix.app.activity.CardQueryListActivity;
import com.zalterix.app.activity.CardqueryActivity;
import com.zalterix.app.activity.HomeActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.RechargeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/** Issue 7: the bath card (hub, query, recharge and its payment, records, lost-card reports). */
public class CardTest extends AppTestBase {

	@Before
	public void signedOut() {
		NetworkUtils.resetLoginState(true);
		org.robolectric.shadows.ShadowLog.stream = System.out;
	}

	/** Logs in the way the app does (NetworkUtils.login with the md5 of the password). */
	private void login(String phone) throws Exception {
		NetworkUtils.login(RuntimeEnvironment.getApplication(), phone, LoginActivity.md5("123456"), false,
				true, null);
		waitFor(NetworkUtils::isLoggedIn);
	}

	private static ShadowApplication started() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** The activity the screen started last, built from its intent (resolved like the system). */
	private static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = started().getNextStartedActivity();
		if (intent.getComponent() == null) {
			ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
			intent.setClassName(from, info.activityInfo.name);
		}
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The main screen's home tab, its start-up advert shown and closed, the bath gate answered. */
	private HomeActivity home() throws Exception {
		MainActivity.activities.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
		HomeActivity home = (HomeActivity) MainActivity.activities.get(0);
		Field gate = HomeActivity.class.getDeclaredField("pendingAction");
		gate.setAccessible(true);
		waitFor(() -> started().peekNextStartedActivity() != null
				&& (gate.get(home) != null || !NetworkUtils.isLoggedIn()));
		while (started().getNextStartedActivity() != null) {
		}
		return home;
	}

	private static void tapBath(HomeActivity home) {
		GridView grid = home.findViewById(R.id.home_gridview);
		grid.measure(0, 0);
		grid.layout(0, 0, 480, 800);
		grid.getChildAt(0).findViewById(R.id.item_image_layout).performClick();
		runFor(1000);
	}

	/** The text the screen shows. */
	private static String shown(Activity a) {
		StringBuilder out = new StringBuilder();
		collect(a.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			out.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private static void click(Activity a, int id) {
		runFor(1000);
		a.findViewById(id).performClick();
	}

	/** The card hub from home's 洗浴 tile; its advert is shown and routes to the recharge. */
	@Test
	public void cardHub() throws Exception {
		login("13800000001");
		HomeActivity home = home();
		tapBath(home);
		CardActivity hub = next(home);
		View ad = hub.findViewById(R.id.ad_img);
		waitFor(() -> ad.getVisibility() == View.VISIBLE);
		ad.performClick();
		assertTrue(next(hub) instanceof RechargeActivity);
		int[] menus = { R.id.menu_recharge, R.id.menu_bill, R.id.menu_search_report, R.id.menu_loss_report };
		String[] screens = { "RechargeActivity", "BillActivity", "CardqueryActivity", "LossReportListActivity" };
		for (int i = 0; i < menus.length; i++) {
			hub.findViewById(menus[i]).performClick();
			assertTrue(shadowOf(hub).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
		}
	}

	/** The tile asks for a login first, and where the school has no bath service it says why. */
	@Test
	public void bathGate() throws Exception {
		HomeActivity home = home();
		tapBath(home);
		assertTrue(started().getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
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
		String[] keys = { "Card", "Cardquery", "CardRecharge", "getRechargeList", "getCardLossList", "LossReport" };
		String[] screens = { "CardActivity", "CardqueryActivity", "RechargeActivity", "BillActivity",
				"LossReportListActivity", "LossReportActivity" };
		JSONObject advert = server.store.find("advices", "code", "chargeAd");
		for (int i = 0; i < keys.length; i++) {
			advert.put("click_to_code", keys[i]);
			CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
			waitFor(() -> hub.findViewById(R.id.ad_img).getVisibility() == View.VISIBLE);
			hub.findViewById(R.id.ad_img).performClick();
			assertTrue(next(hub).getClass().getName().endsWith(screens[i]));
		}
	}

	/** Card query: a card found by its number or the student id; an unknown one shows the empty text. */
	@Test
	public void cardQuery() throws Exception {
		login("13800000001");
		CardqueryActivity form = Robolectric.buildActivity(CardqueryActivity.class).setup().get();
		click(form, R.id.submit_btn);
		runFor(10);
		assertEquals("请输入卡片编号或者学号!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		((TextView) form.findViewById(R.id.card_num)).setText("2014001");
		click(form, R.id.submit_btn);
		CardQueryListActivity list = next(form);
		waitFor(() -> shown(list).contains("B20140001|A9001|李木|2014001"));
		((TextView) list.findViewById(R.id.card_num)).setText("B404");
		click(list, R.id.submit_btn);
		waitFor(() -> list.findViewById(R.id.query_text).getVisibility() == View.GONE);
		runFor(3000);
		String s = shown(list);
		assertTrue(s, s.contains("无此卡片信息，请持卡前往人工窗口核对！"));
	}
}
