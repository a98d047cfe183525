/*
 * Runs the payment step for a canteen order. onCreate reads the trade number, the amount in cents,
 * the order id and the password status from the launching intent and shows them. onResume asks the
 * server for the wallet balance, and the click handler switches between wallet and the other
 * payment method or opens the recharge pages. Payment and password requests go out through task
 * and listener objects that are built with this activity, so the package-visible fields here are
 * the state they work on. onActivityResult turns the payment screen's pay_result into payResult
 * and payResultMessage, and the visibility of bottomLayout decides whether back asks for
 * confirmation.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.view.NormalDialog;
import com.zalterix.app.view.PayPasswordDialog;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 
 * 食堂订单在线支付
 *                            
 ******************************************
 */
public class CanteenOrderPayActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Replaced by a fresh dialog each time showExitDialog runs.
	 */
	NormalDialog exitDialog;
	private Button submitButton;
	private Button purseButton;
	private Button uppayButton;
	private TextView purseRechargeView;
	private TextView purseRechargeDetailView;
	private TextView emptyView;
	NormalDialog pendingDialog;
	private TextView orderIdView;
	private TextView priceView;
	TextView orderStatusView;
	TextView remainSumView;
	PayPasswordDialog passwordDialog;
	NormalDialog setPasswordDialog;
	View bottomLayout;
	String orderId = "";
	String tradeNumber = "";
	String payMethod;
	/**
	 * Stays -1 until a recognized pay_result arrives in onActivityResult; any other string leaves
	 * it unchanged.
	 */
	int payResult = -1;// 1为成功，2为取消，3为失败
	String payResultMessage = "";
	String payPassword;
	String newPayPassword;
	/**
	 * Held in cents like amount; it is still 0 when onCreate formats it, so the label first reads
	 * 0.00.
	 */
	int purseBalance = 0;
	private String rechargeUrl = "";
	/**
	 * Cents from the money extra (default 0), sent unchanged in submitOrder.
	 */
	int amount = 0;
	/**
	 * Seeded from the password_status extra (default 0); onPayPasswordSet raises it to 1.
	 */
	int passwordStatus;
	String initialCode;
	private final String defaultCode = "00";
	String pendingText = "";

	final void showExitDialog() {
		// The dialog is kept both in the field and in a final local so the anonymous button
		// listeners below can reach it.
		final NormalDialog exitDialog = this.exitDialog = new NormalDialog(
				this);
		exitDialog.show();
		exitDialog.setMessage("您的订单尚未完成，是否确定退出~");
		exitDialog.setLeftButton(getString(R.string.no), new View.OnClickListener() {
			public void onClick(View v) {
				exitDialog.dismiss();
			}
		});
		exitDialog.setRightButton(getString(R.string.yes), new View.OnClickListener() {
			public void onClick(View v) {
				// Yes leaves the order unfinished, opens the canteen screen and closes this one;
				// No only dismisses the dialog.
				Intent intent = new Intent(CanteenOrderPayActivity.this,
						CanteenActivity.class);
				startActivity(intent);
				CanteenOrderPayActivity.this.finish();
			}
		});
	}

	// 弹出支付密码输入框
	void showPasswordDialog() {
		// Each call builds a new dialog and overwrites the field that the password listeners see.
		passwordDialog = new PayPasswordDialog(this);
		passwordDialog.show();
		// PasswordKeyboardTask runs 200 ms after the dialog is shown, on the main thread.
		runOnMainThreadDelayed(new PasswordKeyboardTask(this), 200);
		// Asks the window to show the soft keyboard for the password entry.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		passwordDialog.setLeftButton(getString(R.string.no), new CanteenPasswordCancelListener(this));
		passwordDialog.setRightButton(getString(R.string.yes), new CanteenPasswordConfirmListener(this));
	}

	// 未设置支付密码时提示设置
	void showSetPasswordDialog() {
		setPasswordDialog = new NormalDialog(this);
		setPasswordDialog.show();
		setPasswordDialog.setMessage("尚未设置支付密码，是否进行设置");
		setPasswordDialog.setLeftButton(getString(R.string.no), new CanteenSetPasswordCancelListener(this));
		setPasswordDialog.setRightButton(getString(R.string.yes), new CanteenSetPasswordConfirmListener(this));
	}

	/**
	 * Builds a new params, so the pin added in onResume is not part of this request.
	 */
	void submitOrder() {
		params = new JSONObject();
		try {
			params.put("orderId", orderId);
			params.put("amount", amount);
			// payPassword must already hold the entered password; only its hash from
			// LoginActivity.md5 is sent.
			params.put("payPassword", LoginActivity.md5(payPassword));
			params.put("tradeType", "3");
			params.put("payType", "1");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		new SubmitOrderTask(this).post("submitItemOrder", params);
	}

	void setPayPassword() {
		// Like submitOrder, this replaces the shared params, so only pin and the hashed new
		// password are posted to setPayPwd.
		params = new JSONObject();
		try {
			params.put("pin", UserProfile.getPin());
			params.put("payPwd", LoginActivity.md5(newPayPassword));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		new SetPayPasswordTask(this).post("setPayPwd", params);
	}

	void onPayPasswordSet() {
		// Records that a pay password now exists, overriding the value taken from the intent.
		passwordStatus = 1;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acting on ACTION_UP and returning true keeps the default back handling, which runs on
		// key up, from also finishing the activity.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			// bottomLayout turns GONE only after a successful payment result, so confirmation is
			// asked only while the order is unpaid.
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				showExitDialog();
			} else {
				Intent intent = new Intent(this, CanteenActivity.class);
				startActivity(intent);
				this.finish();
			}
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 支付页面返回处理
		if (data != null) {
			Bundle bundle = data.getExtras();
			// The returned extras are expected to hold a pay_result string, which is matched
			// ignoring case.
			String str = bundle.getString("pay_result");
			String msg = "";
			if (str.equalsIgnoreCase("success")) {
				msg = "支付成功！";
				payResult = 1;
				payResultMessage = "支付成功！";
				// Success hides the payment controls and enlarges the spacer from 30 dp to 90 dp.
				bottomLayout.setVisibility(View.GONE);
				emptyView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, DPIUtil.dip2px(90.0F)));
			} else if (str.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
				payResultMessage = "失败:银行支付失败";
				payResult = 3;
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = "用户取消了支付";
				payResultMessage = "失败:用户取消支付";
				payResult = 2;
			}

			// For an unmatched result msg stays empty, and the dialog shows only the heading line.
			final NormalDialog confirm = new NormalDialog(this);
			confirm.show();
			// Not cancelable, so only the OK button closes it.
			confirm.setCancelable(false);
			confirm.setMessage("支付结果通知:\n" + msg);
			confirm.setSingleButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					confirm.dismiss();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.submit_btn:
			// Payment starts on the app handler, and returning here skips the intent launch at the
			// end.
			MApp.getHandler().post(new SubmitPayRunnable(this));
			return;
		case R.id.purse_button:
			// The two method buttons act as a pair: exactly one is selected, and it matches
			// payMethod.
			uppayButton.setSelected(false);
			purseButton.setSelected(true);
			payMethod = "pay_by_purse";
			break;
			
		case R.id.uppay_button:
			uppayButton.setSelected(true);
			purseButton.setSelected(false);
			payMethod = "pay_by_uppay";
			break;
			
		case R.id.purse_recharge:
			intent = new Intent(this, MyPurseRechargeActivity.class);
			break;
			
		case R.id.purse_recharge_detail:
			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", "钱包支付，优惠多多");
			// Without a recharge URL the page loads a bundled file (type 2); otherwise it loads
			// the URL (type 1).
			if (TextUtils.isEmpty(rechargeUrl)) {
				intent.putExtra("file", "user_reg_protocol.html");
				intent.putExtra("type", 2);
			} else {
				intent.putExtra("url", rechargeUrl);
				intent.putExtra("type", 1);
			}
			break;
		default:
			break;
		}

		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_pay_layout);
		setTitleText("在线支付");

		Intent intent = getIntent();
		if (intent != null) {
			tradeNumber = intent.getStringExtra("tn");
			amount = intent.getIntExtra("money", 0);
			// 从订单详情传过来
			orderId = intent.getStringExtra("orderId");
			passwordStatus = intent.getIntExtra("password_status", 0);
		}
		orderIdView = (TextView) findViewById(R.id.order_id);
		priceView = (TextView) findViewById(R.id.yxt_price);
		orderStatusView = (TextView) findViewById(R.id.order_status);
		bottomLayout = findViewById(R.id.bottom_layout);
		emptyView = (TextView) findViewById(R.id.empty);
		// The spacer starts at 30 dp; a successful payment enlarges it.
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				DPIUtil.dip2px(30.0F)));
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

		orderIdView.setText(getString(R.string.yxt_order_string, orderId));
		priceView
				.setText("￥" + new DecimalFormat("0.00").format(amount / 100.0));
		orderStatusView.setText("订单提交成功");

		// Wallet is the default method, matching purseButton being selected below.
		payMethod = "pay_by_purse";

		remainSumView = (TextView) findViewById(R.id.remain_sum);
		remainSumView.setText(getString(R.string.yxt_purse_remain_sum,
				new DecimalFormat("0.00").format(purseBalance / 100.0)));

		purseButton = (Button) findViewById(R.id.purse_button);
		purseButton.setSelected(true);
		purseButton.setOnClickListener(this);

		uppayButton = (Button) findViewById(R.id.uppay_button);
		uppayButton.setOnClickListener(this);

		purseRechargeView = (TextView) findViewById(R.id.purse_recharge);
		purseRechargeView.setOnClickListener(this);

		purseRechargeDetailView = (TextView) findViewById(R.id.purse_recharge_detail);
		purseRechargeDetailView.setOnClickListener(this);

		setBackClickListener(new OrderPayTaskListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so coming back from the recharge screen fetches
		// the balance again.
		String pin = UserProfile.getPin();
		// Replaces the shared params, which submitOrder and setPayPassword later replace again.
		params = new JSONObject();

		try {
			params.put("pin", pin);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		new PurseBalanceTask(this).post("getYue", params);

	}
}
