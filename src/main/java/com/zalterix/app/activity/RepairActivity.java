/*
 * Lists the user's repair reports in a pull-to-refresh list with paging, and also shows an ad
 * image and an empty-state panel. onCreate binds the views, requests the first page while creating
 * the adapter, and then requests the ad list; callbacks given this activity handle the responses.
 * Results from the detail screen (request 1) either update a star rating or remove a cancelled
 * entry. Returning from the report screen (request 0, result 1) reloads page one. Tapping the ad
 * resolves its clickToCode through ActivityRouter to open a chat dialog or another screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.RepairStateAdapter;
import com.zalterix.app.model.ActionItem;
import com.zalterix.app.model.ActivityRouter;
import com.zalterix.app.model.ServiceOrder;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报修列表
 *
 */
public class RepairActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView listView;
	private LinearLayout leftBtnLayout;// 左边按钮
	private LinearLayout reportBtnLayout;// 右边按钮--提交报事
	ImageView adImg;
	RepairStateAdapter adapter; // 订单适配器
	LinearLayout emptyLayout; // 空页面
	private TextView emptyBtn; // 空页面的提交报事按钮
	private TextView emptyText; // 空页面的提交报事文字
	/**
	 * Ad entries; onClick only reads element 0, so it expects at least one entry once the ad image
	 * has been tapped.
	 */
	List adList = new ArrayList();
	/**
	 * Repair orders; onActivityResult removes entries by index and updateStar edits their star
	 * values in place.
	 */
	List repairList = new ArrayList();
	private ActivityRouter classResolver;

	private static int pageSize = 10;
	/**
	 * 1-based page counter: loadRepairPage increments it to load more and resets it to 1 when
	 * reloading.
	 */
	private int pageNum = 1;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		// RESULT_OK means the detail screen returned an id and a star; any other result with data
		// may carry the index of a cancelled order.
		case 1:// 从详情返回
			if (resultCode == RESULT_OK) {
				updateStar(resultCode, data);
				break;
			}
			if (data != null) {// 取消报修后修改数据
				// Defaults to -1, so a missing extra removes nothing.
				int position = data.getIntExtra("deletepos", -1);
				if (position >= 0) {
					// Removes by index; for example, deletepos 2 removes the third order and the
					// empty panel appears once none are left.
					repairList.remove(position);
					adapter.notifyDataSetChanged();
					if (repairList.size() == 0) {
						emptyLayout.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				}
			}

			break;
		case 0:
			// For any other result code this case falls through into default and does nothing.
			if (resultCode == 1) {// 从提交订单跳转而来
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				// Passing 0 clears the adapter and requests page 1 again.
				loadRepairPage(0);
				break;
			}
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	/**
	 * Reads the returned id (0 if absent) and star, and copies the star onto every order whose
	 * orderId matches before the list is redrawn.
	 */
	private void updateStar(int resultCode, Intent data) {
		int orderId = -1;
		if (resultCode == RESULT_OK) {
			orderId = data.getIntExtra("id", 0);
		}

		String star = data.getStringExtra("star");
		for (ServiceOrder order : (List<ServiceOrder>) repairList) {
			if (order.orderId == orderId) {
				order.star = star;
			}
		}
		adapter.notifyDataSetChanged();

	}


	private void initAdapter() {
		// The first page is requested before the adapter exists.
		loadFirstPage();
		adapter = new RepairStateAdapter(RepairActivity.this, R.layout.yxt_repair_list_item);
		listView.setAdapter(adapter);
		// Mode.BOTH allows pulling from either end, and the gestures are handled by
		// RepairRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new RepairRefreshListener(this));

	}

	
	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		listView.setOnItemClickListener(new RepairItemClickListener(this));
		leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftBtnLayout.setOnClickListener(this);
		reportBtnLayout = (LinearLayout) findViewById(R.id.menuLayout);
		reportBtnLayout.setOnClickListener(this);
		adImg = (ImageView) findViewById(R.id.ad_img);
		adImg.setOnClickListener(this);
		// 空页面按钮和文字提示
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyBtn = (TextView) findViewById(R.id.empty_btn);
		emptyBtn.setText("马上报修");
		emptyBtn.setVisibility(View.VISIBLE);
		emptyBtn.setOnClickListener(this);
		emptyText.setText("你还没有报修过哦~");
	}

	
	@SuppressWarnings("deprecation")
	private void loadAdvice() {
		// Later loadRepairPage calls put their values into this same object, so its code entry
		// stays while pageSize, pageNum and location are overwritten.
		params = new JSONObject();
		try {
			params.put("code", "repairAd");
			params.put("location", "bath_lossTextConfig$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The ad response goes to RepairImageHolder, which is given this activity.
		new RepairImageHolder(this).post("getAdviceList", params);
	}

	/**
	 * 在开始的时候应该加载第一页数据
	 */
	@SuppressWarnings("deprecation")
	public void loadFirstPage() {
		try {
			params.put("pageSize", pageSize);
			params.put("pageNum", 1);
			params.put("location", "repair_list$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new RepairListCallback(this).post("getRepairList", params);
	}

	/**
	 * 加载下一页，或清空后重新加载第一页
	 */
	public void loadRepairPage(int loadMore) {
		try {
			params.put("pageSize", pageSize);
			params.put("location", "repair_list$value$");
			// Only 1 means load more: with pageNum at 3 it requests page 4, while any other value
			// clears the adapter first and requests page 1.
			if (loadMore == 1) {
				pageNum = pageNum + 1;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				adapter.clearData();
				params.put("pageNum", pageNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Both branches send the request through RepairListLoadCallback, which receives this
		// activity.
		new RepairListLoadCallback(this).post("getRepairList", params);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn_layout:
			finish();
			break;
		case R.id.menuLayout:
			Intent intent = new Intent(RepairActivity.this, ReportQuestionActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.ad_img:
			classResolver = new ActivityRouter();

			// An empty clickToCode does nothing; otherwise the router's result decides: "Chat"
			// opens the chat dialog only when the user is logged in, and any other resolved name
			// is loaded as a class and started.
			if (!((ActionItem) adList.get(0)).clickToCode.equals("")) {
				try {
					if (classResolver.resolveActivity(((ActionItem) adList.get(0)).clickToCode) != null) { // 路由中能匹配到对应界面
						if (((ActionItem) adList.get(0)).clickToCode.equals("Chat")) { // 点击及时聊天
							if (NetworkUtils.isLoggedIn()) {
								AppHelper.showChatDialog(this);
							}
						}
						else {
							// Class.forName throws ClassNotFoundException when the resolved name
							// matches no class; that is caught below and nothing is opened.
							Intent intentJump = new Intent(RepairActivity.this, Class.forName(classResolver.resolveActivity(((ActionItem) adList.get(0)).clickToCode)));
							intentJump.putExtra("toWhere", classResolver.resolveActivity(((ActionItem) adList.get(0)).clickToCode));
							// Compares against the literal text "null", so the extra is left out
							// only when the parameter holds that word.
							if (!((ActionItem) adList.get(0)).clickToParam.equals("null")) {
								intentJump.putExtra("click_to_param", ((ActionItem) adList.get(0)).clickToParam);
							}
							startActivity(intentJump);
						}
					}
				} catch (ClassNotFoundException e) { // 这个异常是对名称没有匹配的时候
					e.printStackTrace();
				}

			}
			break;
		case R.id.empty_btn:// 空界面--报修跳转
			Intent reportIntent = new Intent(RepairActivity.this, ReportQuestionActivity.class);
			startActivityForResult(reportIntent, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_repair_activity);
		initViews();
		initAdapter();
		loadAdvice();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
