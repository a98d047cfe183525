/*
 * Looks up a bath card by card number or student id and shows the matches in a list. onCreate
 * reads the "cardnum" extra first, then binds the views and builds the list. Building the list
 * posts getBathCardMsg right away with that number, or with an empty string if the extra is
 * absent. Submitting the form replaces cardNum with the typed text and posts the same request
 * again.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.CardQueryAdapter;
import com.zalterix.app.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CardQueryListActivity extends BaseActivity implements
		OnClickListener {
	private static int PAGE_SIZE = 10;
	private ListViewForScrollView cardList;
	CardQueryAdapter adapter;
	TextView queryText;
	private EditText cardNumInput;
	private TextView submitButton;
	private int pageNum = 1;
	List items = new ArrayList();
	private int pageIndex = 1;
	/**
	 * Sent as bath_card_id; starts empty and is replaced by the intent extra or the typed input.
	 */
	private String cardNum = "";

	private void queryCardInfo() {
		try {
			params.put("pageSize", PAGE_SIZE);
			// The request always asks for page 1 with page size 10; pageNum is not used.
			params.put("pageNum", 1);
			params.put("location", "bath_rechargeList" + "$value$");
			params.put("bath_card_id", cardNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CardQueryCallback callback = new CardQueryCallback(this);
		callback.post("getBathCardMsg", params);
	}

	/*
	 * 界面初始化
	 */
	private void initViews() {
		cardList = (ListViewForScrollView) findViewById(R.id.card_list);
		cardNumInput = (EditText) findViewById(R.id.card_num);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		queryText = (TextView) findViewById(R.id.query_text);
	}

	private void readCardNum() {
		Intent intent = getIntent();
		if (intent.getStringExtra("cardnum") != null) {
			cardNum = intent.getStringExtra("cardnum");
		}
	}

	private void initList() {
		adapter = new CardQueryAdapter(this,
				R.layout.yxt_card_query_list_item_layout);
		adapter.setEmptyInfo("无此卡片信息，请持卡前往人工窗口核对！", false);
		cardList.setAdapter(adapter);
		queryCardInfo();
	}

	/**
	 * Returns false after showing a toast when the input is empty, and true otherwise.
	 */
	public boolean checkCardNum() {
		if (checkEmpty(cardNumInput)) {
			showToastOnUi("请输入卡片编号或者学号!");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			if (checkCardNum()) {
				cardNum = cardNumInput.getText().toString();
				queryCardInfo();
			}
			break;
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
		setContentView(R.layout.yxt_card_query_list_layout);
		setTitleText("洗浴卡查询");
		// Runs before initList, because initList sends the first query with cardNum.
		readCardNum();
		initViews();
		initList();
	}

}
