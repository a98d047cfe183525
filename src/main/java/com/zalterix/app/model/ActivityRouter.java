/*
 * Maps short action strings to fully qualified activity class names, so a caller holding an action
 * string can look up which screen it names. The constructor fills the table once through
 * registerRoutes, and resolveActivity is a plain lookup into it. The map is public, so entries can
 * also be added or replaced after construction.
 */
package com.zalterix.app.model;

import java.util.HashMap;
import java.util.Map;

public class ActivityRouter
{
	/**
	 * Raw map from action key to class name. Every value put here is a String, which is what lets
	 * resolveActivity cast without a check.
	 */
	public Map routes = new HashMap();
	
	public ActivityRouter() {
		// Has to run in the constructor, because the map starts empty and every lookup would
		// otherwise return null.
		registerRoutes();
	}
	
	/**
	 * Returns null for any action that is not registered, including null itself, so callers must
	 * handle a missing route. Keys are case-sensitive: "Chat" gives the ChatActivity class name
	 * while "chat" gives null.
	 */
	public String resolveActivity(String intentAction) {
		return (String) this.routes.get(intentAction);
	}
	
	/**
	 * Putting a key that already exists replaces its value, so calling this again leaves the same
	 * entries rather than adding duplicates.
	 */
	public void registerRoutes() {
		this.routes.put("GoodsDetail", "com.zalterix.app.activity.GoodsDetailActivity");
		this.routes.put("getOrderTypeList", "com.zalterix.app.activity.FruitActivity");
		this.routes.put("Chat", "com.zalterix.app.activity.ChatActivity");
		this.routes.put("recharge", "com.zalterix.app.activity.MyPurseRechargeActivity");
		this.routes.put("getWalletHis", "com.zalterix.app.activity.MyPurseBillActivity");
		this.routes.put("TicketList", "com.zalterix.app.activity.TicketListActivity");
		this.routes.put("Mypoints", "com.zalterix.app.activity.MypointsActivity");
		this.routes.put("getOrderFormList", "com.zalterix.app.activity.MyOrderFormActivity");
		this.routes.put("MyPost", "com.zalterix.app.activity.MyPostActivity");
		this.routes.put("getPostsList1Detail", "com.zalterix.app.activity.MarketDetailActivity");
		this.routes.put("getPostsList2", "com.zalterix.app.activity.JobDetailActivity");
		this.routes.put("UserBaseInfo", "com.zalterix.app.activity.UserBaseInfoActivity");
		this.routes.put("Feedback", "com.zalterix.app.activity.FeedbackActivity");
		this.routes.put("SafeInfo", "com.zalterix.app.activity.SafeInfoActivity");
		this.routes.put("ModifyPWD", "com.zalterix.app.activity.ModifyPWDActivity");
		this.routes.put("Card", "com.zalterix.app.activity.CardActivity");
		this.routes.put("ModifyPayPWD", "com.zalterix.app.activity.ModifyPayPWDActivity");
		this.routes.put("CardRecharge", "com.zalterix.app.activity.RechargeActivity");
		this.routes.put("getRechargeList", "com.zalterix.app.activity.BillActivity");
		this.routes.put("getCardLossList", "com.zalterix.app.activity.LossReportListActivity");
		this.routes.put("Cardquery", "com.zalterix.app.activity.CardqueryActivity");
		this.routes.put("LossReport", "com.zalterix.app.activity.LossReportActivity");
		this.routes.put("getRepairList", "com.zalterix.app.activity.RepairActivity");
		this.routes.put("ReportQuestion", "com.zalterix.app.activity.ReportQuestionActivity");
		this.routes.put("Market", "com.zalterix.app.activity.MarketActivity");
		this.routes.put("getPostsList1", "com.zalterix.app.activity.JobActivity");
		this.routes.put("CreatePost", "com.zalterix.app.activity.CreatePostActivity");
		this.routes.put("getBusList", "com.zalterix.app.activity.SchoolBusListActivity");
		this.routes.put("getSchoolMapList", "com.zalterix.app.activity.SchoolMapActivity");
		// This key is a full class name mapped to itself, so an action given as that class name
		// resolves to the same name.
		this.routes.put("com.zalterix.app.activity.NotificationActivity", "com.zalterix.app.activity.NotificationActivity");
		this.routes.put("getClassScheduleList", "com.zalterix.app.activity.CourseActivity");
		this.routes.put("Sign", "com.zalterix.app.activity.SignActivity");
		this.routes.put("WebView", "com.zalterix.app.activity.WebViewActivity");
		this.routes.put("getCooperativeList", "com.zalterix.app.activity.FoodsMallActivity");
		this.routes.put("getCooperativeGoodsTypeList", "com.zalterix.app.activity.FoodsMallCooperActivity");
	}
}
