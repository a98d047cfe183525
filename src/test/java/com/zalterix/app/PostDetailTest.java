/*
 * Drives the community, market, job and my-post detail screens against the test server's store.
 * Each test opens a list, waits for the server's answer to show, and acts on the detail screen. It
 * then checks both the shown text and the rows in server.store. commentAndReply is shared by four
 * tests: it posts a comment, answers it through that comment's answer button, and checks the
 * reply's parentId. The community tab's count updates after the back press alone. The market, job
 * and my-post lists are handed the detail's result with backWithResult before their count is read.
 */
package com.zalterix.app;

import static com.zalterix.app.CommunityTest.child;
import static com.zalterix.app.CommunityTest.communityTab;
import static com.zalterix.app.CommunityTest.communityTabMain;
import static com.zalterix.app.CommunityTest.myPosts;
import static com.zalterix.app.CommunityTest.open;
import static com.zalterix.app.CommunityTest.openRow;
import static com.zalterix.app.CommunityTest.openRowIntent;
import static com.zalterix.app.CommunityTest.pull;
import static com.zalterix.app.CommunityTest.row;
import static com.zalterix.app.CommunityTest.shown;
import static com.zalterix.app.CommunityTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.activity.CommunityActivity;
import com.zalterix.app.activity.CommunityDetailActivity;
import com.zalterix.app.activity.JobActivity;
import com.zalterix.app.activity.MarketActivity;
import com.zalterix.app.activity.MyPostActivity;
import com.zalterix.app.activity.MyPostDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The post detail screens, comments, replies, my posts and their deletion. */
public class PostDetailTest extends AppTestBase {

	@Test
	public void communityPostCommentReplyAndCountBack() throws Exception {
		// Logging in first matters: commentRefusals shows that a comment sent without a login
		// fails.
		login("13800000001");
		CommunityActivity community = communityTab();
		waitFor(() -> CommunityTest.text(community).contains("周末一起去爬山"));
		Activity detail = openRow(community, "周末一起去爬山");
		assertTrue(detail instanceof CommunityDetailActivity);
		waitFor(() -> CommunityTest.text(detail).contains("周六早上八点南门集合，欢迎报名。"));
		assertTrue(CommunityTest.text(detail).contains("算我一个\n"));
		// A seeded reply is shown as the quoted floor, the quoted author's nickname and the quoted
		// text, each on its own line.
		assertTrue(CommunityTest.text(detail).contains("回复1楼@\n阿木\n算我一个"));

		commentAndReply(detail);

		detail.findViewById(R.id.left_btn_layout).performClick();
		assertTrue(detail.isFinishing());
		runFor(100);
		// The count read from the tab row is 4: the row showed 2 before (see the my-posts test),
		// plus the comment and the reply added here, with no result handed back.
		assertEquals("4", discussNum(row(community, "周末一起去爬山")));
	}

	@Test
	public void marketPostCommentReplyAndCountBack() throws Exception {
		login("13800000001");
		MarketActivity market = (MarketActivity) open(tile(communityTabMain(), "侃吧"));
		waitFor(() -> CommunityTest.text(market).contains("出二手自行车"));
		// The intent is taken instead of the started screen so the same intent can be given to
		// receiveResult in backWithResult.
		Intent asked = openRowIntent(market, "出二手自行车");
		Activity detail = open(asked);
		waitFor(() -> CommunityTest.text(detail).contains("九成新，一百元，东区宿舍自取。"));
		// The market post carries one image, so one child view is added to the image container.
		assertEquals(1, ((ViewGroup) detail.findViewById(R.id.image_container)).getChildCount());
		commentAndReply(detail);
		backWithResult(market, asked, detail);
		// This count of 2 is only the comment and the reply added by commentAndReply.
		assertEquals("2", discussNum(row(market, "出二手自行车")));
	}

	@Test
	public void jobPostCommentReplyAndCountBack() throws Exception {
		login("13800000001");
		JobActivity jobs = (JobActivity) open(tile(communityTabMain(), "就业兼职"));
		waitFor(() -> CommunityTest.text(jobs).contains("图书馆招勤工助学"));
		Intent asked = openRowIntent(jobs, "图书馆招勤工助学");
		Activity detail = open(asked);
		waitFor(() -> CommunityTest.text(detail).contains("每周三个下午，有意者到图书馆二楼登记。"));
		commentAndReply(detail);
		backWithResult(jobs, asked, detail);
		// As for the market post, the 2 counts only this test's comment and reply.
		assertEquals("2", discussNum(row(jobs, "图书馆招勤工助学")));
	}

	@Test
	public void commentRefusals() throws Exception {
		// No login here, so the first submit is refused by the server.
		CommunityActivity community = communityTab();
		waitFor(() -> CommunityTest.text(community).contains("周末一起去爬山"));
		Activity detail = openRow(community, "周末一起去爬山");
		waitFor(() -> CommunityTest.text(detail).contains("算我一个"));
		TextView input = (TextView) detail.findViewById(R.id.comment_input);

		input.setText("算我一个吧");
		detail.findViewById(R.id.comment_submit).performClick();
		waitFor(() -> "评论失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		// On a failed comment the typed text stays in the input so it can be sent again.
		assertEquals("算我一个吧", input.getText().toString());

		login("13800000001");
		// The 1000 ms pause keeps the next submit from falling inside the screen's repeated-tap
		// window.
		runFor(1000);
		input.setText("  ");
		detail.findViewById(R.id.comment_submit).performClick();
		runFor(100);
		// Whitespace-only input counts as empty and is refused before any request.
		assertEquals("评论内容为空", ShadowToast.getTextOfLatestToast());

		runFor(1000);
		input.setText("好");
		detail.findViewById(R.id.comment_submit).performClick();
		// The second tap comes at once after the first and is dropped, so only one comment is
		// sent.
		detail.findViewById(R.id.comment_submit).performClick();
		waitFor(() -> comments(detail).contains("好\n"));
		runFor(1000);
		// 3 is the post's two seeded comments plus the single "好". A duplicate send would make it
		// 4.
		assertEquals(3, server.store.table("comments").size());
	}

	@Test
	public void myPostDetailCommentReplyAndCountBack() throws Exception {
		login("13800000002");
		MyPostActivity mine = myPosts(communityTabMain());
		waitFor(() -> CommunityTest.text(mine).contains("周末一起去爬山"));
		assertTrue(CommunityTest.text(mine).contains("图书馆招勤工助学"));
		assertFalse(CommunityTest.text(mine).contains("出二手自行车"));
		assertEquals("2", discussNum(row(mine, "周末一起去爬山")));
		Intent asked = openRowIntent(mine, "周末一起去爬山");
		Activity detail = open(asked);
		assertTrue(detail instanceof MyPostDetailActivity);
		waitFor(() -> CommunityTest.text(detail).contains("周六早上八点南门集合，欢迎报名。"));
		commentAndReply(detail);
		backWithResult(mine, asked, detail);
		assertEquals("4", discussNum(row(mine, "周末一起去爬山")));
	}

	@Test
	public void deleteMyPostsUntilNoneLeft() throws Exception {
		login("13800000002");
		MyPostActivity mine = myPosts(communityTabMain());
		waitFor(() -> CommunityTest.text(mine).contains("周末一起去爬山"));
		// the second post is deleted before the first answer comes
		synchronized (server.store) {
			for (String title : new String[] { "图书馆招勤工助学", "周末一起去爬山" }) {
				row(mine, title).findViewById(R.id.delete_layout).performClick();
				runFor(100);
				// Each delete asks for confirmation, and the dialog's right button confirms.
				ShadowDialog.getLatestDialog().findViewById(R.id.cart_dialog_right).performClick();
			}
		}
		waitFor(() -> !CommunityTest.text(mine).contains("图书馆招勤工助学") && !CommunityTest.text(mine).contains("周末一起去爬山"));
		assertNull(server.store.find("posts", "id", 3));
		assertNull(server.store.find("posts", "id", 1));
		// Deleting the posts also removes their comments from the store.
		assertTrue(server.store.table("comments").isEmpty());
		// Once the list is empty the screen shows its empty-list message.
		assertTrue(CommunityTest.text(mine).contains("你还没有发过帖子哦~"));
	}

	@Test
	public void myPostsNextPageOnPullUp() throws Exception {
		for (int i = 1; i <= 9; i++) {
			// Nine more posts for user 9002 push some of the user's posts off the first page.
			server.store.insert("posts", new JSONObject().put("type", "2").put("userId", "9002").put("title", "家教" + i));
		}
		login("13800000002");
		MyPostActivity mine = myPosts(communityTabMain());
		waitFor(() -> CommunityTest.text(mine).contains("家教1\n"));
		assertTrue(CommunityTest.text(mine).contains("图书馆招勤工助学"));
		// With eleven posts the first page has 家教1 and 图书馆招勤工助学 but neither 周末一起去爬山 nor 家教9. Those
		// come with the next page.
		assertFalse(CommunityTest.text(mine).contains("周末一起去爬山"));
		pull(server, mine, false);
		waitFor(() -> CommunityTest.text(mine).contains("周末一起去爬山"));
		assertTrue(CommunityTest.text(mine).contains("家教9"));
	}

	/** Comments on the shown post, answers that comment, and sees both under the post. */
	private void commentAndReply(Activity detail) throws Exception {
		TextView input = (TextView) detail.findViewById(R.id.comment_input);
		// The input is tapped before typing, as a user would.
		input.performClick();
		input.setText("还有名额吗");
		detail.findViewById(R.id.comment_submit).performClick();
		waitFor(() -> comments(detail).contains("还有名额吗\n"));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// A successful comment clears the input.
		assertEquals("", input.getText().toString());
		// The stored row supplies the id, floor and author nickname that the reply must refer to.
		JSONObject comment = server.store.find("comments", "content", "还有名额吗");

		// Waits past the repeated-tap window before tapping the comment's answer button.
		runFor(1000);
		child((ViewGroup) detail.findViewById(R.id.comment_list), "还有名额吗").findViewById(R.id.answer).performClick();
		runFor(100);
		// Answering a comment switches the input into reply mode, shown by the hint "@" plus the
		// comment author's nickname.
		assertEquals("@" + comment.getString("authorNickName"), input.getHint().toString());
		input.performClick();
		input.setText("有的");
		detail.findViewById(R.id.comment_submit).performClick();
		waitFor(() -> comments(detail).contains("有的\n"));
		String shown = comments(detail);
		// The reply quotes the answered comment: "回复", its floor and "楼@", then the nickname, then
		// its text, each on its own line.
		assertTrue(shown, shown.contains("回复" + comment.getInt("floor") + "楼@\n" + comment.getString("authorNickName") + "\n还有名额吗"));
		// The server links the reply to the answered comment through parentId.
		assertEquals(comment.getString("id"), server.store.find("comments", "content", "有的").getString("parentId"));
	}

	/** The shown text of the post's comments. */
	private static String comments(Activity detail) {
		CommunityTest.text(detail);
		return shown(detail.findViewById(R.id.comment_list));
	}

	private static String discussNum(View row) {
		// The count view's id is spelled disscuss_num in the layout.
		return ((TextView) row.findViewById(R.id.disscuss_num)).getText().toString();
	}

	/** The title bar's back on the detail, its result handed to the screen that asked for it. */
	private static void backWithResult(Activity caller, Intent asked, Activity detail) {
		detail.findViewById(R.id.left_btn_layout).performClick();
		assertTrue(detail.isFinishing());
		// The caller gets the detail's result code and intent under the intent that started the
		// detail, so it can match the request and refresh the row.
		shadowOf(caller).receiveResult(asked, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		// Lets the list's refresh after the result run before the count is read.
		runFor(100);
	}
}
