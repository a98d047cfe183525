/*
 * Turns JPush broadcasts into user-visible results: registration is logged, custom messages become
 * local notifications, received notifications have their extras parsed, and opened notifications
 * open an app screen. onReceive picks a handler from the intent action. Opened notifications carry
 * a JSON "extra" whose "key" names the screen to show, and a "ticket" key also carries a coupon.
 * When the app is not in the foreground or the login has expired, MainActivity is started before
 * the target screen, so the target opens on top of it.
 */
package com.zalterix.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.BillActivity;
import com.zalterix.app.activity.JobActivity;
import com.zalterix.app.activity.LossReportListActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.MarketActivity;
import com.zalterix.app.activity.MyPurseBillActivity;
import com.zalterix.app.activity.MyPurseRechargeActivity;
import com.zalterix.app.activity.NotificationActivity;
import com.zalterix.app.activity.RepairActivity;
import com.zalterix.app.activity.SchoolBusListActivity;
import com.zalterix.app.activity.SchoolMapActivity;
import com.zalterix.app.model.Coupon;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

	/**
	 * Fetched lazily on the first broadcast this receiver instance handles and kept for later
	 * ones; showCustomNotification looks up its own manager instead.
	 */
	private NotificationManager notificationManager;
	
	/**
	 * Cleared at the start of both notification handlers, so it holds at most the one coupon from
	 * the most recently opened "ticket" notification.
	 */
	private List receivedCoupons = new ArrayList();


	@Override
	public void onReceive(Context context, Intent intent) {

		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Bundle bundle = intent.getExtras();
		// Each branch compares the action against a JPush constant; any other action is only
		// logged.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.v("MyReceiver", "JPush用户注册成功");
		}  else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.v("MyReceiver", "接受到推送下来的自定义消息");
			// Custom messages go to showCustomNotification, which posts a local notification from
			// the title and message extras.
			showCustomNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.v("MyReceiver", "接受到推送下来的通知");
			handleNotificationReceived(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.v("MyReceiver", "用户点击打开了通知");
			handleNotificationOpened(context, bundle);
		} else {
			Log.v("MyReceiver", "Unhandled intent - " + intent.getAction());
		}
	}	
	
    /**
     * Builds and posts a notification whose ticker and title are the EXTRA_TITLE string and whose
     * body is EXTRA_MESSAGE, with the app's own ringtone plus default vibration and lights.
     */
    private void showCustomNotification(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(bundle.getString(JPushInterface.EXTRA_TITLE));
        builder.setContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
        builder.setContentText(bundle.getString(JPushInterface.EXTRA_MESSAGE));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.icon_marka);
        Notification notification = builder.getNotification();
        // The sound URI is built from the package name and the raw resource id, so the ringtone
        // packaged in the app plays instead of the system default.
        notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notificationring);
        
        notification.defaults |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // Because the id below is the current time in whole seconds, two messages arriving in the
        // same second get the same id, and the second replaces the first rather than stacking.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // 以秒为单位的时间戳作为通知id
        nm.notify((int) (System.currentTimeMillis() / 1000), notification);
    }

	/**
	 * Reads the title, alert and extras of a notification JPush has already delivered and parses
	 * the extras as JSON; any exception from parsing, such as malformed JSON, is logged and ends
	 * the method.
	 */
	private void handleNotificationReceived(Context context, Bundle bundle) {
		receivedCoupons.clear();

		String title = bundle
				.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String content = bundle.getString(JPushInterface.EXTRA_ALERT);
		String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
		try {
			JSONObject data = new JSONObject(str);
			String strKey = data.optString("key");
			int notificationId = bundle
					.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

		} catch (Exception e) {
			Log.v("MyReceiver",
					"Unexpected: extras is not a valid json", e);
			return;
		}
	}

	/**
	 * Parses the extras JSON, stores a coupon for "ticket" messages, then starts the activity that
	 * matches the "key" field.
	 */
	private void handleNotificationOpened(Context context, Bundle bundle) {
		receivedCoupons.clear();
		String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String strKey = null;
		try {
			JSONObject data = new JSONObject(str);
			// optString returns "" when "key" is absent, so strKey is non-null after this try and
			// simply matches no branch below.
			strKey = data.optString("key");
			if ("ticket".equals(strKey)) {
				JSONObject coupon = new JSONObject(
						(String) data.get("valMap"));
				Coupon c = new Coupon(coupon);
				receivedCoupons.add(c);
			}

		} catch (Exception e) {
			Log.v("MyReceiver",
					"Unexpected: extras is not a valid json", e);
			// Returning here skips all navigation, so a notification with bad extras opens
			// nothing.
			return;
		}
		
		//判断应用状态
    	if (!AppHelper.isAppInForeground(context) || MApp.getInstance().isLoginExpired()) {//当应用不在前台或者登录态过期时，跳转到tabhost
    		// Started from the application context, outside any activity, so
    		// FLAG_ACTIVITY_NEW_TASK is required; the target activity below is started right after
    		// and lands above MainActivity.
    		Intent i = new Intent();
        	i.setClass(context.getApplicationContext(), MainActivity.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         	context.getApplicationContext().startActivity(i);
    	}
		
    	Intent aintent = new Intent();
    	// Each branch starts one activity and passes the same key back as the "key" extra. For
    	// example, "getBusList" opens SchoolBusListActivity with key "getBusList", while "ticket"
    	// matches no branch and leads only to the MainActivity launch above, if any.
    	if(strKey.equals("getRechargeList")){//充值记录
    		aintent.setClass(context.getApplicationContext(), BillActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getRechargeList");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getCardLossList")){//一卡通挂失列表
    		aintent.setClass(context.getApplicationContext(), LossReportListActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getCardLossList");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getRepairList")){//校园网报修
    		aintent.setClass(context.getApplicationContext(), RepairActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getRepairList");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getPostsList1")){//校园市场
    		aintent.setClass(context.getApplicationContext(), MarketActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getPostsList1");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("com.zalterix.app.activity.NotificationActivity")){//通知公告
    		aintent.setClass(context.getApplicationContext(), NotificationActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "com.zalterix.app.activity.NotificationActivity");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getSchoolMapList")){//校园地图
    		aintent.setClass(context.getApplicationContext(), SchoolMapActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getSchoolMapList");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getPostsList2")){//校园招聘
    		aintent.setClass(context.getApplicationContext(), JobActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getPostsList2");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getBusList")){//班车时刻
    		aintent.setClass(context.getApplicationContext(), SchoolBusListActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getBusList");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("recharge")){//钱包--充值
    		aintent.setClass(context.getApplicationContext(), MyPurseRechargeActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "recharge");
    		context.getApplicationContext().startActivity(aintent);
    	}else if(strKey.equals("getWalletHis")){//钱包--账单明细
    		aintent.setClass(context.getApplicationContext(), MyPurseBillActivity.class);
    		aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		aintent.putExtra("key", "getWalletHis");
    		context.getApplicationContext().startActivity(aintent);
    	}

	}
}
