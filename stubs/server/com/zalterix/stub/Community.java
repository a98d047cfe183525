/*
 * Stand-in for the backend's community calls (not the real service): market and job posts with
 * their pictures, likes, reports and comments (with answered parent comments), kept in the store's
 * tables "posts", "comments", "likes" and "reports". Pictures uploaded by the app are kept in
 * store.files and served under /files/.
 */
package com.zalterix.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public class Community {

	public static void register(StubServer s) {
		s.on("getPostsList", call -> Store.ok("postItems", posts(call, call.store.select("posts",
				p -> p.optString("type").equals(call.body.optString("type", "1"))))));
		s.on("getMyPostsList", call -> call.user == null ? notLoggedIn() : Store.ok("postItems",
				posts(call, call.store.select("posts", p -> p.optString("userId").equals(userId(call))))));
		s.on("getPostDetail", Community::detail);
		s.on("supportPost", Community::support);
		s.on("reportPost", Community::report);
		s.on("uploadImage", Community::upload);
		s.on("postAddSubmit", Community::add);
		s.on("postEditSubmit", Community::edit);
		s.on("commentSubmit", call -> comment(call, call.body.optString("id"), null));
		s.on("replyCommentSubmit", call -> comment(call, call.body.optString("postId"),
				call.body.optString("parentCommentId")));
		s.on("deletePost", Community::delete);
	}

	/** One page of posts as the lists show them: without comments, with their counts. */
	private static JSONArray posts(StubServer.Call call, List<JSONObject> rows) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject p : Store.page(rows, call.body)) {
			out.add(view(call.store, p));
		}
		return Store.array(out);
	}

	private static JSONObject view(Store store, JSONObject post) throws JSONException {
		String id = post.optString("id");
		JSONArray images = post.optJSONArray("imageItems");
		JSONObject view = new JSONObject(post.toString());
		view.remove("userId");
		return view.put("imageTag", images != null && images.length() > 0 ? "1" : "0")
				.put("commentNum", store.select("comments", c -> c.optString("postId").equals(id)).size())
				.put("supportNum", store.select("likes", l -> l.optString("postId").equals(id)).size())
				.put("reportNum", store.select("reports", r -> r.optString("postId").equals(id)).size());
	}

	private static JSONObject detail(StubServer.Call call) throws JSONException {
		JSONObject post = call.store.find("posts", "id", call.body.optString("id"));
		if (post == null) {
			return Store.error("1", "帖子不存在");
		}
		JSONObject answer = view(call.store, post).put("code", "0");
		JSONArray comments = new JSONArray();
		List<JSONObject> rows = call.store.select("comments", c -> c.optString("postId").equals(post.optString("id")));
		rows.sort((a, b) -> a.optInt("floor") - b.optInt("floor"));
		for (JSONObject c : rows) {
			JSONObject item = new JSONObject(c.toString());
			item.remove("postId");
			item.remove("parentId");
			JSONObject parent = call.store.find("comments", "id", c.optString("parentId", "-"));
			if (parent != null) {
				item.put("commentParent", new JSONObject().put("floor", parent.optInt("floor"))
						.put("authorNickName", parent.optString("authorNickName"))
						.put("content", parent.optString("content")));
			}
			comments.put(item);
		}
		return answer.put("commentItems", comments);
	}

	/** flag "1" likes the post, "2" takes the like back; one like per user. */
	private static JSONObject support(StubServer.Call call) throws JSONException {
		JSONObject post = call.store.find("posts", "id", call.body.optString("id"));
		JSONObject refused = refusal(call, post, null);
		if (refused != null) {
			return refused;
		}
		call.store.table("likes").removeIf(l -> l.optString("postId").equals(post.optString("id"))
				&& l.optString("userId").equals(userId(call)));
		if ("1".equals(call.body.optString("flag"))) {
			call.store.insert("likes", new JSONObject().put("postId", post.optString("id")).put("userId", userId(call)));
		}
		return Store.ok("supportNum", view(call.store, post).optInt("supportNum"));
	}

	private static JSONObject report(StubServer.Call call) throws JSONException {
		JSONObject post = call.store.find("posts", "id", call.body.optString("id"));
		JSONObject refused = refusal(call, post, null);
		if (refused != null) {
			return refused;
		}
		call.store.insert("reports", new JSONObject().put("postId", post.optString("id")).put("userId", userId(call)));
		return Store.ok("reportNum", view(call.store, post).optInt("reportNum"));
	}

	/** imgItems: [{fizeBytes (Base64), fileType, fileSize}] gives urlItems: [{url}], in the same order. */
	private static JSONObject upload(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return notLoggedIn();
		}
		JSONArray items = call.body.optJSONArray("imgItems");
		JSONArray urls = new JSONArray();
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			byte[] bytes = Base64.getMimeDecoder().decode(item.optString("fizeBytes"));
			if (bytes.length == 0) {
				return Store.error("5", "图片为空");
			}
			String name = "post" + call.store.newId() + "." + item.optString("fileType", "png");
			call.store.files.put(name, bytes);
			urls.put(new JSONObject().put("url", "http://" + System.getProperty("server.host", "127.0.0.1") + ":"
					+ System.getProperty("server.port") + "/files/" + name));
		}
		return Store.ok("urlItems", urls);
	}

	private static JSONObject add(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return notLoggedIn();
		}
		JSONObject post = new JSONObject().put("type", call.body.optString("type", "1"))
				.put("userId", userId(call)).put("dateTime", now());
		JSONObject refused = fill(post, call.body);
		if (refused != null) {
			return refused;
		}
		author(call, post);
		return Store.ok("id", call.store.insert("posts", post).opt("id"));
	}

	private static JSONObject edit(StubServer.Call call) throws JSONException {
		JSONObject post = call.store.find("posts", "id", call.body.optString("id"));
		JSONObject refused = refusal(call, post, "只能修改自己的帖子");
		if (refused != null) {
			return refused;
		}
		JSONObject changed = new JSONObject(post.toString());
		refused = fill(changed, call.body);
		if (refused != null) {
			return refused;
		}
		for (String key : new String[] { "title", "content", "imageItems" }) {
			post.put(key, changed.get(key));
		}
		return Store.ok();
	}

	/** Title, text and pictures from the body; refused when all three are empty. */
	private static JSONObject fill(JSONObject post, JSONObject body) throws JSONException {
		JSONArray images = new JSONArray();
		JSONArray given = body.optJSONArray("imageItems");
		for (int i = 0; given != null && i < given.length(); i++) {
			JSONObject image = given.getJSONObject(i);
			images.put(new JSONObject().put("imageUrl", image.optString("url", image.optString("imageUrl"))));
		}
		post.put("title", body.optString("title").trim()).put("content", body.optString("content").trim())
				.put("imageItems", images);
		if (post.optString("title").isEmpty() && post.optString("content").isEmpty() && images.length() == 0) {
			return Store.error("3", "内容不能为空");
		}
		return null;
	}

	/** A comment, or with a parent comment id an answer to that comment, on the post. */
	private static JSONObject comment(StubServer.Call call, String postId, String parentId) throws JSONException {
		JSONObject post = call.store.find("posts", "id", postId);
		JSONObject refused = refusal(call, post, null);
		if (refused != null) {
			return refused;
		} else if (call.body.optString("content").trim().isEmpty()) {
			return Store.error("3", "评论内容为空");
		} else if (parentId != null && call.store.find("comments", "id", parentId) == null) {
			return Store.error("6", "回复的评论不存在");
		}
		JSONObject comment = new JSONObject().put("postId", post.optString("id")).put("userId", userId(call))
				.put("content", call.body.optString("content").trim()).put("dateTimeNew", now())
				.put("floor", call.store.select("comments", c -> c.optString("postId").equals(postId)).size() + 1);
		if (parentId != null) {
			comment.put("parentId", parentId);
		}
		author(call, comment);
		return Store.ok("id", call.store.insert("comments", comment).opt("id"));
	}

	private static JSONObject delete(StubServer.Call call) throws JSONException {
		JSONObject post = call.store.find("posts", "id", call.body.optString("id"));
		JSONObject refused = refusal(call, post, "只能删除自己的帖子");
		if (refused != null) {
			return refused;
		}
		String id = post.optString("id");
		call.store.table("posts").remove(post);
		for (String table : new String[] { "comments", "likes", "reports" }) {
			call.store.table(table).removeIf(r -> r.optString("postId").equals(id));
		}
		return Store.ok();
	}

	/**
	 * Why a call on the post is refused: no one logged in, no such post, or, with notOwn given, the
	 * post is another's (notOwn is then the message); null when the call may go on.
	 */
	private static JSONObject refusal(StubServer.Call call, JSONObject post, String notOwn) {
		if (call.user == null) {
			return notLoggedIn();
		} else if (post == null) {
			return Store.error("1", "帖子不存在");
		} else if (notOwn != null && !post.optString("userId").equals(userId(call))) {
			return Store.error("4", notOwn);
		}
		return null;
	}

	/** The author's name, picture and member mark as the lists and comments show them. */
	private static void author(StubServer.Call call, JSONObject row) throws JSONException {
		row.put("authorNickName", call.user.optString("nickname")).put("authorIcon", call.user.optString("avatar"))
				.put("memberFlag", call.user.optInt("memberFlag"));
	}

	private static String userId(StubServer.Call call) {
		return call.user.optString("userId");
	}

	private static JSONObject notLoggedIn() {
		return Store.error("2", "请先登录");
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
