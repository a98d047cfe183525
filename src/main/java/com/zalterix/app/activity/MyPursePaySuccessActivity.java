/*
 * Shows a wallet top-up order and lets the user pay it by UnionPay or Alipay. onCreate reads the
 * order from the intent and preselects UnionPay. onClick switches the method and, on submit,
 * either posts StartUnionPayTask to the main thread or runs AlipayPayRunnable on a new thread with
 * an order string. The UnionPay outcome returns in onActivityResult, which sets payResult and
 * payMessage and shows a notice whose button goes to RechargeConfirmListener. bottomLayout stays
 * visible until a success, and while it is visible the back key asks before leaving.
 */
package com.zalterix.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.view.NormalDialog;

/**
 * Pays a wallet top-up order (orderId, tn, money from MyPurseRechargeActivity) by UnionPay or
 * Alipay and reports the outcome with queryWalletRecharge.
 */
public class MyPursePaySuccessActivity extends BaseActivity implements View.OnClickListener {
	String orderId = "";
	String transactionNumber = "";
	/**
	 * Amount from the intent, 0 when absent; it is shown and sent to Alipay only through
	 * AppHelper.formatMoney.
	 */
	int money;
	/** 1 paid, 2 cancelled, 3 failed; -1 before any result. */
	int payResult = -1;
	String payMessage = "";
	/**
	 * Chosen method; UnionPay by default, matching the button that onCreate selects.
	 */
	String payMethod = "pay_by_uppay";
	View bottomLayout;
	TextView statusView;
	ImageView paymentOkIcon;
	private Button uppayButton, alipayButton;
	Handler handler = new PaymentResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_mypurse_pay_activity);
		setTitleText("钱包充值");
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		transactionNumber = intent.getStringExtra("tn");
		money = intent.getIntExtra("money", 0);
		((TextView) findViewById(R.id.order_id)).setText(getString(R.string.yxt_order_string, orderId));
		((TextView) findViewById(R.id.yxt_price)).setText("￥" + AppHelper.formatMoney(money));
		statusView = (TextView) findViewById(R.id.order_status);
		statusView.setText("订单提交成功");
		paymentOkIcon = (ImageView) findViewById(R.id.payment_ok);
		bottomLayout = findViewById(R.id.bottom_layout);
		uppayButton = (Button) findViewById(R.id.uppay_button);
		uppayButton.setSelected(true);
		uppayButton.setOnClickListener(this);
		alipayButton = (Button) findViewById(R.id.alipay_button);
		alipayButton.setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.uppay_button:
		case R.id.alipay_button:
			// Both buttons share this case: the clicked view decides the method, and exactly one
			// button stays selected.
			payMethod = v == uppayButton ? "pay_by_uppay" : "pay_by_alipay";
			uppayButton.setSelected(v == uppayButton);
			alipayButton.setSelected(v == alipayButton);
			break;
		case R.id.submit_btn:
			// A submit that AppHelper.isClickTooFast rejects is dropped, so a quick double tap
			// does not start two payments.
			if (AppHelper.isClickTooFast()) {
				return;
			}
			if ("pay_by_uppay".equals(payMethod)) {
				runOnMainThread(new StartUnionPayTask(this));
			} else {
				// Example: if orderId is A1 and formatMoney gives 10.00, the string is
				// out_trade_no="A1"&subject="钱包充值"&total_fee="10.00".
				String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"钱包充值\"&total_fee=\""
						+ AppHelper.formatMoney(money) + "\"";
				// The Alipay call runs on its own thread, while the UnionPay start is posted to
				// the main thread.
				new Thread(new AlipayPayRunnable(this, orderInfo)).start();
			}
			break;
		}
	}

	/** The UnionPay result ("pay_result": success, fail or cancel), confirmed to the server. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no data or no extras returns early and leaves payResult and the screen
		// unchanged.
		if (data == null || data.getExtras() == null) {
			return;
		}
		String result = data.getExtras().getString("pay_result");
		// Matching ignores case; any other value, including a missing pay_result, falls through to
		// cancelled (2).
		if ("success".equalsIgnoreCase(result)) {
			payResult = 1;
			payMessage = "支付成功！";
			// Only a success hides the pay buttons, which also switches off the back-key prompt in
			// onKeyUp.
			bottomLayout.setVisibility(View.GONE);
		} else if ("fail".equalsIgnoreCase(result)) {
			payResult = 3;
			payMessage = "支付失败！";
		} else {
			payResult = 2;
			payMessage = "用户取消了支付";
		}
		statusView.setText(payMessage);
		NormalDialog dialog = new NormalDialog(this);
		dialog.show();
		// Not cancelable, so back or an outside tap cannot close the notice; its single button
		// goes to RechargeConfirmListener.
		dialog.setCancelable(false);
		dialog.setMessage("支付结果通知:\n" + payMessage);
		dialog.setSingleButton("确定", new RechargeConfirmListener(this, dialog));
	}

	/** Leaving while the top-up is unpaid asks first. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the back key while bottomLayout is visible is caught; returning true stops the
		// default back from finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && bottomLayout.getVisibility() == View.VISIBLE) {
			new AlertDialog.Builder(this).setMessage("您的充值尚未完成，是否确定退出~")
					.setPositiveButton(R.string.yes, new FinishActivityListener(this))
					.setNegativeButton(R.string.no, null).show();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
