/*
 * Entry form for a bath-card query. A non-empty card number or student id is passed as the
 * "cardnum" extra to CardQueryListActivity, which runs the lookup; an empty field only shows a
 * toast.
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

public class CardqueryActivity extends BaseActivity implements OnClickListener {

	private EditText cardNumInput;
	private TextView submitButton;

	private void initViews() {
		cardNumInput = (EditText) findViewById(R.id.card_num);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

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
				Intent intent = new Intent(this, CardQueryListActivity.class);
				// The raw text is passed on; the list screen reads this same "cardnum" key before
				// building its list.
				intent.putExtra("cardnum", cardNumInput.getText().toString());
				startActivity(intent);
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
		setContentView(R.layout.yxt_card_query_layout);
		setTitleText("洗浴卡查询");
		initViews();
	}

}
