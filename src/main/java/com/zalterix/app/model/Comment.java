/*
 * Holds one comment parsed from JSON, plus an optional quoted parent comment that is built as a
 * CommentFloor from the nested commentParent object.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Comment implements Serializable {
	public String authorIcon = "";
	public String authorNickname = "";
	public String content = "";
	public int commentId;       		//评论ID
	public String dateTimeNew = "";
	public int memberFlag = 0;
	public CommentFloor parentComment;  //回复评论楼层
	public int floor = 0;

	public int userId = 0;
	public JSONObject parentJson;
	public String recommendId = "";

	public Comment() {

	}

	/**
	 * The nickname is read from the key authorNickName, spelled with a capital N.
	 */
	public Comment(JSONObject jsonobject) {
		this.commentId = jsonobject.optInt("id");
		this.floor = jsonobject.optInt("floor");
		this.memberFlag = jsonobject.optInt("memberFlag");
		this.userId = jsonobject.optInt("userId");
		this.recommendId = jsonobject.optString("recommendId");
		this.content = jsonobject.optString("content");
		this.authorIcon = jsonobject.optString("authorIcon");
		this.dateTimeNew = jsonobject.optString("dateTimeNew");
		this.authorNickname = jsonobject.optString("authorNickName");
		this.parentJson = jsonobject.optJSONObject("commentParent");
		// parentComment stays null when commentParent is missing or is not an object; parentJson
		// keeps the raw object next to the parsed one.
		if (this.parentJson != null)
			this.parentComment = new CommentFloor(this.parentJson);
	}

}
