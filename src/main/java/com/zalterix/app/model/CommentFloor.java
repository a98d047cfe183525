/*
 * Holds the floor number, author nickname and content of a comment that another comment quotes,
 * all parsed from JSON.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CommentFloor implements Serializable {
	public String authorNickname = "";	 //作者昵称
	public String content = "";      	 //评论内容
	public int floor;				 	 //楼层
	
	public CommentFloor() {

	}

	public CommentFloor(JSONObject jsonobject) {
		this.floor = jsonobject.optInt("floor");
		this.authorNickname = jsonobject.optString("authorNickName");
		this.content = jsonobject.optString("content");
	}

}
