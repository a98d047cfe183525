/*
 * Bath-card home page where four menu entries open the recharge, recharge history, card query and
 * loss report screens, and an ad image opens whatever its first ad item targets. onCreate binds
 * the views and posts getAdviceList with code chargeAd. onClick builds at most one Intent for the
 * tapped view and starts it at the end only if one was made.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.ActionItem;
import com.zalterix.app.model.ActivityRouter;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardActivity extends BaseActivity implements OnClickListener {

	private View menuRecharge;// 充值
	private View menuBill;// 充值记录
	private View menuLossReport;// 挂失
	private View menuSearchReport;// 查询
	/**
	 * Holds ActionItem entries; only index 0 is read, and the ad click assumes that entry exists.
	 */
	List ads = new ArrayList();
	/**
	 * Read by the image-loading listener, which makes it visible after its picture loads.
	 */
	ImageView adImage;
	private ActivityRouter pageRouter;
	private LinearLayout closeLayout;
	private LinearLayout chatLayout;

	private void initViews() {
		menuRecharge = findViewById(R.id.menu_recharge);
		menuRecharge.setOnClickListener(this);
		menuBill = findViewById(R.id.menu_bill);
		menuBill.setOnClickListener(this);
		menuLossReport = findViewById(R.id.menu_loss_report);
		menuLossReport.setOnClickListener(this);
		menuSearchReport = findViewById(R.id.menu_search_report);
		menuSearchReport.setOnClickListener(this);
		adImage = (ImageView) findViewById(R.id.ad_img);
		adImage.setOnClickListener(this);
		closeLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		closeLayout.setOnClickListener(new CardCloseListener(this));
		chatLayout = (LinearLayout) findViewById(R.id.menuLayout);
		chatLayout.setOnClickListener(new CardActionListener(this));
	}

	private void loadAds() {
		// params is replaced with a fresh object, dropping any keys set on it earlier.
		params = new JSONObject();
		try {
			params.put("code", "chargeAd");
			params.put("location", "bath_lossTextConfig" + "$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AdviceRequest adviceRequest = new AdviceRequest(this);
		adviceRequest.post("getAdviceList", params);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.menu_recharge:
			intent = new Intent(this, RechargeActivity.class);
			break;
		case R.id.menu_bill:
			intent = new Intent(this, BillActivity.class);
			break;
		case R.id.menu_search_report:
			intent = new Intent(this, CardqueryActivity.class);
			break;
		case R.id.menu_loss_report:
			intent = new Intent(this, LossReportListActivity.class);
			break;
		case R.id.ad_img:

			pageRouter = new ActivityRouter();
			// An empty clickToCode means no target; the tap then falls through with a null intent
			// and nothing starts.
			if (!((ActionItem) ads.get(0)).clickToCode.equals("")) {// 广告有跳转目标
				try {
					// The result of resolveActivity is used as a class name for Class.forName; a
					// null result ends the tap with no screen opened.
					if (pageRouter
							.resolveActivity(((ActionItem) ads.get(0)).clickToCode) != null) {
						// The "Chat" code opens a chat dialog instead of an activity, and only
						// when the network is available; in either case the method returns here.
						if (((ActionItem) ads.get(0)).clickToCode
								.equals("Chat")) {
							if (NetworkUtils.isNetworkAvailable()) {
								AppHelper.showChatDialog(this);
							}
							return;
						}
						intent = new Intent(
								this,
								Class.forName(pageRouter
										.resolveActivity(((ActionItem) ads
												.get(0)).clickToCode)));
						intent.putExtra("toWhere",
								pageRouter.resolveActivity(((ActionItem) ads
										.get(0)).clickToCode));
						// The literal string "null" marks a missing parameter, so click_to_param
						// is added only for other values.
						if (!((ActionItem) ads.get(0)).clickToParam
								.equals("null")) {
							intent.putExtra("click_to_param",
									((ActionItem) ads.get(0)).clickToParam);
						}
					} else {
						return;
					}
				} catch (ClassNotFoundException e) {
					// swallow the exception
					e.printStackTrace();
				}
			}
			break;
		}

		// Ad taps that built no intent, including a failed class lookup, end here without starting
		// anything.
		if (intent != null) {
			startActivity(intent);
		}
	}

	/*
	 * ui初始化
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_cart_activity);
		initViews();
		loadAds();
	}

}
