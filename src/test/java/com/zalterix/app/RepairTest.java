/*
 * Tests the dorm repair screens (list, report, detail with rating and cancel) and the bike rental
 * screens (rent, list, return, detail) against the test server's store. Each test logs in, opens
 * the screen from its tile, and waits until the list adapter holds data. It then fills forms and
 * checks server.store. A screen started for a result is found with forResult and launched with
 * start. Its result code and intent are then handed back with receiveResult so the list's refresh
 * can be checked. choose, attachPhoto and submit do the form steps a user would: pick a drop-down
 * entry, return a gallery photo, and tap submit after a pause.
 */
package com.zalterix.app;

import static com.zalterix.app.CampusTest.item;
import static com.zalterix.app.CampusTest.items;
import static com.zalterix.app.CampusTest.next;
import static com.zalterix.app.CampusTest.popup;
import static com.zalterix.app.CampusTest.push;
import static com.zalterix.app.CampusTest.row;
import static com.zalterix.app.CampusTest.start;
import static com.zalterix.app.CampusTest.started;
import static com.zalterix.app.CampusTest.tapItem;
import static com.zalterix.app.CampusTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalterix.app.activity.BicycleRentActivity;
import com.zalterix.app.activity.BicycleRentOrderActivity;
import com.zalterix.app.activity.BicycleRentOrderDetailActivity;
import com.zalterix.app.activity.BicycleRevertActivity;
import com.zalterix.app.activity.RepairActivity;
import com.zalterix.app.activity.RepairDetailActivity;
import com.zalterix.app.activity.ReportQuestionActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Dorm repairs (list, report, detail, rate, cancel) and bike rental (rent, list, detail, return). */
public class RepairTest extends AppTestBase {

	private RepairActivity repairs() throws Exception {
		login(USER);
		RepairActivity list = tile("宿舍报修", RepairActivity.class);
		// Waiting for getData to be non-null waits for the list's answer, not just for the screen
		// to start.
		waitFor(() -> items(list).getData() != null);
		return list;
	}

	@Test
	public void repairListShowsAdvertAndRepairs() throws Exception {
		RepairActivity list = repairs();
		// USER has two seeded repairs, and the first shown is the completed one.
		assertEquals(2, items(list).getCount());
		assertEquals("卫生间水龙头漏水", text(item(list, 0), R.id.content));
		assertEquals("已完成", text(item(list, 0), R.id.state_info));
		View advert = list.findViewById(R.id.ad_img);
		waitFor(() -> advert.getVisibility() == View.VISIBLE);
		// its route key opens the report screen
		advert.performClick();
		// The advert's click starts the report screen.
		started(ReportQuestionActivity.class);
	}

	private static String shown(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Picks the drop-down entry (repair type, dorm, address) the field's tap shows. */
	private static void choose(Activity a, int field, int position) throws Exception {
		a.findViewById(field).performClick();
		// Every drop-down on these screens shows its entries in a popup list with the id
		// login_save_user_name_listview.
		AdapterView<?> entries = (AdapterView<?>) popup(R.id.login_save_user_name_listview);
		// Entries can arrive later than the tap, so it waits until the list is long enough for the
		// position.
		waitFor(() -> entries.getAdapter().getCount() > position);
		entries.performItemClick(row(entries, position), position, 0);
	}

	/** The screen of the type the caller started for a result (screens started meanwhile left aside). */
	static Intent forResult(Activity caller, Class<?> type) throws Exception {
		// A one-element array lets the lambda hand its find out of waitFor.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			ShadowActivity.IntentForResult next;
			// Drains the queue of intents started for a result. Intents for other screens are
			// consumed and dropped. The loop stops at the first match, so intents after it stay
			// queued.
			while (found[0] == null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
				if (type.getName().equals(next.intent.getComponent().getClassName())) {
					found[0] = next.intent;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** A photo picked from the gallery, handed back as the system does. */
	private void attachPhoto(ReportQuestionActivity report) throws Exception {
		report.findViewById(R.id.repair_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_personal_photo_upload_local_photo).performClick();
		// The gallery pick is started for a result, and its intent must go back through
		// receiveResult below.
		Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File png = File.createTempFile("photo", ".png");
		// A real 40×30 PNG is written so the screen can read an image from the returned Uri.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		// Returns RESULT_OK with the file's Uri as the data, as a gallery pick would.
		shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
	}

	private void submit(Activity a) {
		// The pause keeps this tap clear of the previous one, which the screen would otherwise
		// drop.
		runFor(1000);
		a.findViewById(R.id.submit_btn).performClick();
		// Runs the work the click posted to the main looper before the caller checks toasts or
		// state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reportARepairWithAPhotoAndSeeItFirst() throws Exception {
		RepairActivity list = repairs();
		list.findViewById(R.id.menuLayout).performClick();
		Intent open = forResult(list, ReportQuestionActivity.class);
		ReportQuestionActivity report = (ReportQuestionActivity) start(open).get();
		// the form comes filled from the profile
		assertEquals("李木", shown(report, R.id.name));
		assertEquals("东区1栋", shown(report, R.id.dorm_room));
		assertEquals("302", shown(report, R.id.room_num));
		choose(report, R.id.repair_type, 1);
		assertEquals("门窗", shown(report, R.id.repair_type_textview));
		type(report, R.id.repair_info, "宿舍门锁坏了");
		attachPhoto(report);
		submit(report);
		waitFor(report::isFinishing);

		JSONObject repair = server.store.table("repairs").get(0);
		assertEquals("宿舍门锁坏了", repair.getString("content"));
		// Drop-down entry 1, 门窗, is stored as typeId "2".
		assertEquals("2", repair.getString("typeId"));
		String photo = repair.getString("imgs");
		// imgs holds a URL whose last path segment names the uploaded file in the server's file
		// map.
		assertTrue(server.store.files.containsKey(photo.substring(photo.lastIndexOf('/') + 1)));

		shadowOf(list).receiveResult(open, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
		// The result makes the list reload, and the new repair comes first of three.
		waitFor(() -> items(list).getCount() == 3);
		assertEquals("宿舍门锁坏了", text(item(list, 0), R.id.content));
	}

	@Test
	public void reportRefusedUntilReasonTypeAndPhotoAreGiven() throws Exception {
		RepairActivity list = repairs();
		list.findViewById(R.id.menuLayout).performClick();
		ReportQuestionActivity report = (ReportQuestionActivity) start(forResult(list, ReportQuestionActivity.class)).get();
		// The checks run in a fixed order: reason, then type, then photo. Each submit shows only
		// the first one missing.
		submit(report);
		assertEquals("请填写报修原因", ShadowToast.getTextOfLatestToast());
		type(report, R.id.repair_info, "灯不亮");
		submit(report);
		assertEquals("请选择报修类型", ShadowToast.getTextOfLatestToast());
		choose(report, R.id.repair_type, 0);
		submit(report);
		assertEquals("亲、请添加报修图片，可以加快故障鉴定哦", ShadowToast.getTextOfLatestToast());
		runFor(1000);
		assertTrue(!report.isFinishing());
		// Nothing was sent: the table still has USER's two seeded repairs, and the screen stays
		// open.
		assertEquals(2, server.store.table("repairs").size());
	}

	@Test
	public void firstRepairFromTheEmptyListCompletesTheProfile() throws Exception {
		// User 9002 has no repairs, so the list shows its empty layout with a report button.
		login("13800000002");
		RepairActivity list = tile("宿舍报修", RepairActivity.class);
		View empty = list.findViewById(R.id.empty_layout);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("马上报修", shown(list, R.id.empty_btn));
		list.findViewById(R.id.empty_btn).performClick();
		ReportQuestionActivity report = (ReportQuestionActivity) start(forResult(list, ReportQuestionActivity.class)).get();
		type(report, R.id.name, "周小");
		type(report, R.id.room_num, "101");
		// the dorm buildings come with the school info's answer
		waitFor(() -> !((List<?>) ReflectionHelpers.getField(report, "schoolList")).isEmpty());
		choose(report, R.id.dorm_room_layout, 0);
		assertEquals("1号楼", shown(report, R.id.dorm_room));
		choose(report, R.id.repair_type, 3);
		type(report, R.id.repair_info, "网口没有信号");
		attachPhoto(report);
		submit(report);
		waitFor(report::isFinishing);

		// Submitting a first repair also writes the typed name, building and room number into the
		// user's profile.
		JSONObject user = server.store.find("users", "userId", "9002");
		assertEquals("周小", user.getString("realname"));
		assertEquals("1号楼", user.getString("roomAddr"));
		assertEquals("101", user.getString("roomAddrNo"));
		assertEquals("9002", server.store.table("repairs").get(0).getString("userId"));
	}

	@Test
	public void rateAFinishedRepair() throws Exception {
		RepairActivity list = repairs();
		// Row 0 is repair 2, a finished one.
		tapItem(list, 0);
		Intent open = forResult(list, RepairDetailActivity.class);
		RepairDetailActivity detail = (RepairDetailActivity) start(open).get();
		// The finished repair shows three process steps, and the cancel icon is hidden.
		assertEquals(3, ((ViewGroup) detail.findViewById(R.id.layout_process)).getChildCount());
		assertEquals(View.GONE, detail.findViewById(R.id.repair_cancle_icon).getVisibility());
		// no photos: no photo row
		assertEquals(View.GONE, detail.findViewById(R.id.repair_pic_content).getVisibility());
		((RatingBar) detail.findViewById(R.id.yxt_grade_star)).setRating(4);
		// submit taps submit_btn, which here sends the star rating.
		submit(detail);
		waitFor(detail::isFinishing);
		assertEquals("4", server.store.find("repairs", "id", 2).getString("star"));
		// The result intent carries the new star value back to the list.
		assertEquals("4", shadowOf(detail).getResultIntent().getStringExtra("star"));
	}

	@Test
	public void cancelANewRepairOpenedFromItsPush() throws Exception {
		// A new repair with one pending status and four photo URLs, so the detail screen can be
		// cancelled and must cap its photos.
		JSONArray status = new JSONArray().put(new JSONObject().put("status", "待处理").put("status_key", 1)
				.put("message", "报修已提交，等待处理").put("time", "2016-05-06 08:00"));
		String photos = "{server}/files/r1.png,{server}/files/r2.png,{server}/files/r3.png,{server}/files/r4.png";
		server.store.insert("repairs", new JSONObject().put("id", 7).put("userId", "9001").put("name", "李木")
				.put("phone", "13800000001").put("addr", "东湖大学东区1栋302").put("typeId", "3").put("content", "柜门掉了")
				.put("star", "0").put("imgs", photos).put("statusItems", status));
		login(USER);
		// A push for getRepairList opens the repair list directly.
		push("getRepairList");
		RepairActivity list = next(RepairActivity.class);
		// Three items: USER's two seeded repairs plus repair 7, which is shown first.
		waitFor(() -> items(list).getData() != null && items(list).getCount() == 3);
		tapItem(list, 0);
		Intent open = forResult(list, RepairDetailActivity.class);
		RepairDetailActivity detail = (RepairDetailActivity) start(open).get();
		// at most three photos
		assertEquals(View.VISIBLE, detail.findViewById(R.id.image3).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.image4).getVisibility());
		// Waits past the repeated-tap window before the cancel tap.
		runFor(1000);
		detail.findViewById(R.id.repair_cancle_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right).performClick();
		waitFor(detail::isFinishing);
		assertNull(server.store.find("repairs", "id", 7));

		// The result is handed back without waiting, and the list drops the cancelled row from it.
		shadowOf(list).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		assertEquals(2, items(list).getCount());
		assertEquals("卫生间水龙头漏水", text(item(list, 0), R.id.content));
	}

	private BicycleRentOrderActivity rentals() throws Exception {
		login(USER);
		BicycleRentOrderActivity list = tile("单车租赁", BicycleRentOrderActivity.class);
		// Like repairs(), it waits for the rental list's answer before returning.
		waitFor(() -> items(list).getData() != null);
		return list;
	}

	/** The rent button: the pre-check asked, then the rent screen (for a result) when allowed. */
	private void pressRent(BicycleRentOrderActivity list) {
		list.findViewById(R.id.create_post_layout).performClick();
		// The rent button first asks the server whether the user may rent, and the rent screen
		// only starts after that answer.
		runFor(1000);
	}

	@Test
	public void rentABikeAndSeeItRenting() throws Exception {
		BicycleRentOrderActivity list = rentals();
		// USER's seeded rental is already returned.
		assertEquals("已还车", text(item(list, 0), R.id.state_info));
		pressRent(list);
		Intent open = forResult(list, BicycleRentActivity.class);
		BicycleRentActivity rent = (BicycleRentActivity) start(open).get();
		assertEquals("李木", shown(rent, R.id.name_value));
		// Name, student id and school come from USER's profile.
		assertEquals("2014001", shown(rent, R.id.stu_id_value));
		assertEquals("东湖大学", shown(rent, R.id.school));
		type(rent, R.id.car_value, "A001");
		// Entry 1 of the pick-up drop-down is the 图书馆停车点 shown later on the new row.
		choose(rent, R.id.dorm_room_select, 1);
		submit(rent);
		waitFor(rent::isFinishing);
		// Renting marks the bike as rented in the store.
		assertTrue(server.store.find("bikes", "bicycle_num", "A001").getBoolean("rented"));

		shadowOf(list).receiveResult(open, shadowOf(rent).getResultCode(), shadowOf(rent).getResultIntent());
		// The reloaded list has the new rental first, with its pick-up place.
		waitFor(() -> items(list).getCount() == 2);
		assertEquals("租赁中", text(item(list, 0), R.id.state_info));
		assertEquals("图书馆停车点", text(item(list, 0), R.id.rent_address));
	}

	@Test
	public void rentalsPageFromTheFirstAgainAfterARent() throws Exception {
		for (int i = 0; i < 24; i++) {
			// 24 more returned rentals make 25 for USER, enough for three pages of 10.
			server.store.insert("rentals", new JSONObject().put("userId", "9001").put("status", "2")
					.put("bicycle_num", "A002").put("starting_addr", "图书馆停车点"));
		}
		BicycleRentOrderActivity list = rentals();
		// Each page holds 10 rentals, so the first load shows 10 and a pull-up makes 20.
		waitFor(() -> items(list).getData().size() == 10);
		CommunityTest.pull(server, list, false);
		waitFor(() -> items(list).getData().size() == 20);
		pressRent(list);
		// Hands back result code 1 with an empty intent without running the rent screen. Pressing
		// rent first puts that screen's intent in the queue for forResult.
		shadowOf(list).receiveResult(forResult(list, BicycleRentActivity.class), 1, new Intent());
		// After the result the list loads from the first page again: 10, not 20 or 30. The next
		// pull-up reaches 20, which shows the page number restarted too.
		waitFor(() -> items(list).getData().size() == 10);
		CommunityTest.pull(server, list, false);
		waitFor(() -> items(list).getData().size() == 20);
	}

	@Test
	public void rentRefusedForAnUnknownBikeOrWhileRenting() throws Exception {
		BicycleRentOrderActivity list = rentals();
		pressRent(list);
		BicycleRentActivity rent = (BicycleRentActivity) start(forResult(list, BicycleRentActivity.class)).get();
		choose(rent, R.id.dorm_room_select, 0);
		submit(rent);
		// An empty bike number is refused on the screen, before any request.
		assertEquals("车辆编号不能为空", ShadowToast.getTextOfLatestToast());
		type(rent, R.id.car_value, "Z999");
		submit(rent);
		// Unknown and already-rented bikes are refused by the server, so these toasts are waited
		// for.
		waitFor(() -> "车辆编号不存在".equals(ShadowToast.getTextOfLatestToast()));
		type(rent, R.id.car_value, "A002");
		submit(rent);
		waitFor(() -> "该车辆已被租用".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!rent.isFinishing());

		// Once the user has an open rental, the pre-check refuses before the rent screen opens.
		renting();
		pressRent(list);
		waitFor(() -> "您还有未归还的车辆，请先还车".equals(ShadowToast.getTextOfLatestToast()));
		// Drains every intent started for a result and checks none is the rent screen.
		for (ShadowActivity.IntentForResult r; (r = shadowOf(list).getNextStartedActivityForResult()) != null;) {
			assertTrue(!BicycleRentActivity.class.getName().equals(r.intent.getComponent().getClassName()));
		}
	}

	/** User 9001 rides bike A001 (rental 5). */
	private void renting() throws Exception {
		// Status "1" is an open rental. The bike is also flagged rented so rental and bike agree.
		server.store.insert("rentals", new JSONObject().put("id", 5).put("userId", "9001").put("status", "1")
				.put("bicycle_num", "A001").put("starting_addr", "东区宿舍停车点").put("starting_time", "2016-05-06 08:00")
				.put("time", "2016-05-06 08:00").put("name", "李木").put("phone", "13800000001")
				.put("student_id", "2014001").put("school_id", "东湖大学"));
		server.store.find("bikes", "bicycle_num", "A001").put("rented", true);
	}

	@Test
	public void returnABike() throws Exception {
		renting();
		BicycleRentOrderActivity list = rentals();
		// The open rental 5 sorts first and shows as renting.
		assertEquals("租赁中", text(item(list, 0), R.id.state_info));
		tapItem(list, 0);
		// Tapping an open rental starts the return screen for a result.
		Intent open = forResult(list, BicycleRevertActivity.class);
		BicycleRevertActivity back = (BicycleRevertActivity) start(open).get();
		// The return screen fills the bike number from its own request, so the test waits for it.
		waitFor(() -> shown(back, R.id.car_name).contains("A001"));
		// Entry 2 of the drop-down is the return place, 南门停车点, stored as ending_addr.
		choose(back, R.id.dorm_room_select, 2);
		type(back, R.id.check, "0000");
		submit(back);
		// A wrong check code is refused by the server and the screen stays open.
		waitFor(() -> "校验码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(back, R.id.check, "1234");
		submit(back);
		waitFor(back::isFinishing);
		assertEquals("南门停车点", server.store.find("rentals", "id", 5).getString("ending_addr"));

		shadowOf(list).receiveResult(open, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
		// The list reloads after the result, and the rental now shows as returned.
		waitFor(() -> "已还车".equals(text(item(list, 0), R.id.state_info)));
	}

	@Test
	public void rentalDetailShowsTheReturnedBooking() throws Exception {
		BicycleRentOrderActivity list = rentals();
		tapItem(list, 0);
		// A returned rental opens its detail with a plain start, not for a result, so next finds
		// it.
		Activity detail = next(BicycleRentOrderDetailActivity.class);
		waitFor(() -> "A002".equals(shown(detail, R.id.car_name)));
		assertEquals("东区宿舍停车点", shown(detail, R.id.revert_address));
		// The return place and time come from USER's seeded returned rental for bike A002.
		assertEquals("2016-05-01 11:30", shown(detail, R.id.revert_time));
	}
}
