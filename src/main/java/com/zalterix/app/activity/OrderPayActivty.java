/*
 * Shows an order's id and price from the launching Intent, lets the user choose between the wallet
 * button and the other payment button, and reacts to the payment result that comes back through
 * onActivityResult. Amounts and balance are integers in cents, shown with two decimals. onResume
 * asks for the wallet balance each time the screen comes back. Whether the bottom payment bar is
 * visible decides the back key's behaviour: while it is visible, an exit confirmation appears;
 * once a payment succeeds, it is hidden and back goes to FruitActivity. Each dialog is built fresh
 * when shown and kept in a field.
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

/**
 * 
 * @ClassName: OrderPayActivty
 * @Description: 订单支付
 * 
 */
public class OrderPayActivty extends BaseActivity implements View.OnClickListener {
	private Button submitButton; // 提交订单

	private TextView orderIdView, // 订单编号
			priceView; // 订单价格
	TextView orderStatusView;			// 订单状态
	TextView remainSumView;			// 钱包余额

	/**
	 * Kept as a constant; nothing in this class reads it.
	 */
	final private String defaultCode = "00";
	String orderId = "", // 订单id
			tradeNumber = "", // 交易id
			pendingPassword;		// 待处理的密码

	/**
	 * Set only in onActivityResult; it stays -1 until a recognised result arrives.
	 */
	int payResult = -1, // 支付结果标志，1：支付成功，2：用户取消，3：支付失败
			balance = 0, // 钱包余额/分
			amount = 0, passwordStatus // 钱包支付密码设置状态
	;
	String payResultMessage = "", // 支付结果消息文本
			payPassword, // 支付密码
			newPayPassword, remark = "";
	private String rechargeUrl = ""; // 钱包充值交易记录动态链接

	String payMethod;
	PayPasswordDialog passwordDialog; // 输入支付密码对话框
	private Button purseButton, uppayButton;
	private TextView purseRechargeButton,		
			purseRechargeDetailButton,	// 钱包充值交易记录文本
			emptyView;		// 占位空白区域
	View bottomLayout;
	NormalDialog tipDialog;
	NormalDialog exitConfirmDialog;	// 退出确认对话框
	NormalDialog setPasswordDialog;	// 设置支付密码对话框

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}

		String msg = "";
		// The result is compared ignoring case against success, fail and cancel. Any other value
		// leaves payResult and payResultMessage as they were, but the dialog below still appears
		// with only the prefix text.
		String result = data.getExtras().getString("pay_result");
		if (result.equalsIgnoreCase("success")) {
			msg = "支付成功！";
			// On success the payment bar is hidden, so the back key then leaves directly. The
			// spacer grows from the 30 dp set in onCreate to 90 dp to fill the freed space.
			payResult = 1;
			payResultMessage = "支付成功！";
			// 支付成功
			bottomLayout.setVisibility(View.GONE);
			// 设置占位空白区域高度
			emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(90.0F)));
		} else if (result.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
			payResultMessage = "失败:银行支付失败";
			payResult = 3;
		} else if (result.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
			payResultMessage = "失败:用户取消支付";
			payResult = 2;
		}
		// The dialog is shown before its message and button are set. Because it cannot be
		// cancelled, PayResultListener's button is the only way to close it.
		NormalDialog confirmDialog = new NormalDialog(this);
		// 显示对话框
		confirmDialog.show();
		// 该对话框不允许通过后退键取消
		confirmDialog.setCancelable(false);
		// 设置提示文字
		confirmDialog.setMessage("支付结果通知:\n" + msg);
		// 设置确认按钮
		confirmDialog.setSingleButton("确定", new PayResultListener(this, confirmDialog));

	}

	final void showExitConfirmDialog() {
		// 退出确认对话框
		exitConfirmDialog = new NormalDialog(this);
		// 对话框显示
		exitConfirmDialog.show();
		// 设置提示文字
		exitConfirmDialog.setMessage("您的订单尚未完成，是否确定退出~");
		// 设置取消按钮
		exitConfirmDialog.setLeftButton(getString(R.string.no), new ExitCancelListener(OrderPayActivty.this));
		// 设置退出确认按钮
		exitConfirmDialog.setRightButton(getString(R.string.yes), new ExitConfirmListener(OrderPayActivty.this));

	}

	/**
	 * 显示支付密码输入对话框
	 */
	void showPasswordInputDialog() {
		// The dialog is shown first. PasswordDialogTask then runs 200 ms later on the main thread,
		// after the dialog has had time to appear.
		passwordDialog = new PayPasswordDialog(this);
		passwordDialog.show();
		// 延迟处理输入对话框
		runOnMainThreadDelayed(new PasswordDialogTask(this), 200);
		// Asks the window to show the soft keyboard, so the password can be typed at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		passwordDialog.setLeftButton(getString(R.string.no), new OrderPasswordCancelListener(this));
		passwordDialog.setRightButton(getString(R.string.yes), new OrderPasswordConfirmListener(this));
	}

	/**
	 * 提示未设置支付密码
	 */
	void showSetPasswordDialog() {
		setPasswordDialog = new NormalDialog(this);
		setPasswordDialog.show();
		setPasswordDialog.setMessage("尚未设置支付密码，是否进行设置");
		setPasswordDialog.setLeftButton(getString(R.string.no), new SetPasswordCancelListener(this));
		setPasswordDialog.setRightButton(getString(R.string.yes), new SetPasswordConfirmListener(this));
	}

	/**
	 * 提交钱包支付订单
	 */
	void submitPurseOrder() {
		// The body carries amount in cents, for example 1999 for 19.99. The password is hashed
		// with LoginActivity.md5 before it is added, so the plain text is not placed in params.
		params = new JSONObject();
		try {
			params.put("orderId", orderId);
			params.put("amount", amount);
			params.put("payPassword", LoginActivity.md5(payPassword));
			params.put("tradeType", "1");
			params.put("payType", "1");
			params.put("location", "market_paySubmit$value$");
		} catch (Exception e) {
			e.printStackTrace();
		}
		new SubmitOrderCallback(this).post("submitItemOrder", params);
	}

	/**
	 * 提交新设置的支付密码
	 */
	void submitPayPassword() {
		// Sends the user's pin together with the md5 hash of newPayPassword. The result goes to
		// SetPayPasswordCallback.
		params = new JSONObject();
		try {
			params.put("pin", UserProfile.getPin());
			params.put("payPwd", LoginActivity.md5(newPayPassword));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new SetPayPasswordCallback(this).post("setPayPwd", params);
	}

	void markPayPasswordSet() {
		// 1 marks the password as set. onCreate reads the starting value from the password_status
		// extra, and it is 0 when that extra is absent.
		passwordStatus = 1;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acts only on the key release. Returning true for it keeps the default back handling from
		// also closing the screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			// 后退至购物页
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				// 显示退出确认对话框
				showExitConfirmDialog();
			} else {
				// Reached once the payment bar has been hidden after a successful payment. It
				// opens FruitActivity and closes this screen.
				Intent cartIntent = new Intent(OrderPayActivty.this, FruitActivity.class);
				// 启动跳转操作
				startActivity(cartIntent);
				// 关闭当前页面
				finish();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.submit_btn:
			// 在ui线程运行处理程序
			MApp.getHandler().post(new SubmitRunnable(this));
			break;
		case R.id.purse_button:
			this.uppayButton.setSelected(false);
			this.purseButton.setSelected(true);
			// payMethod holds one of two strings: pay_by_purse here and pay_by_uppay below. The
			// selected state of the two buttons is kept opposite so that only one looks chosen.
			this.payMethod = "pay_by_purse";
			break;
		case R.id.uppay_button:
			this.uppayButton.setSelected(true);
			this.purseButton.setSelected(false);
			this.payMethod = "pay_by_uppay";
			break;
		//钱包充值跳转
		case R.id.purse_recharge:
			intent = new Intent(OrderPayActivty.this, MyPurseRechargeActivity.class);
			startActivity(intent);
			break;			
		//钱包充值详情查看	
		case R.id.purse_recharge_detail:
			intent = new Intent(OrderPayActivty.this, WebViewActivity.class);
			intent.putExtra("title", "钱包支付，优惠多多");
			// With no recharge link, WebViewActivity gets a bundled file name with type 2.
			// Otherwise it gets the link with type 1.
			if (TextUtils.isEmpty(rechargeUrl)) {
				// 文件
				intent.putExtra("file", "user_reg_protocol.html");
				intent.putExtra("type", 2);
			} else {
				intent.putExtra("url", rechargeUrl);
				intent.putExtra("type", 1);
			}
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_pay_layout);
		setTitleText("在线支付");
		Intent dataIntent = getIntent();
		// The order data comes only from the extras. If there is no Intent, orderId and
		// tradeNumber keep their empty defaults and amount stays 0.
		if (dataIntent != null) {
			tradeNumber = dataIntent.getStringExtra("tn");
			amount = dataIntent.getIntExtra("money", 0);
			orderId = dataIntent.getStringExtra("orderId");
			passwordStatus = dataIntent.getIntExtra("password_status", 0);
		}
		orderIdView = (TextView) findViewById(R.id.order_id);
		priceView = (TextView) findViewById(R.id.yxt_price);
		orderStatusView = (TextView) findViewById(R.id.order_status);
		// 底部支付选择布局
		bottomLayout = findViewById(R.id.bottom_layout);
		// 主体填充布局
		emptyView = (TextView) findViewById(R.id.empty);
		// 设置占位空白区域高度
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(30.0F)));

		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		orderIdView.setText(getString(R.string.yxt_order_string, orderId));
		// amount is in cents. For example, 1999 / 100.0 formats as ￥19.99.
		priceView.setText("￥" + new DecimalFormat("0.00").format(amount / 100.0));
		// 订单状态显示设置
		orderStatusView.setText("订单提交成功");
		// 默认选择钱包支付
		this.payMethod = "pay_by_purse";
		// 显示钱包余额
		remainSumView = (TextView) findViewById(R.id.remain_sum);
		// balance is still 0 here, so this shows 0.00 at first.
		remainSumView.setText(getString(R.string.yxt_purse_remain_sum, new DecimalFormat("0.00").format(balance / 100.0)));
		// 设置支付方式按钮
		this.purseButton = (Button) this.findViewById(R.id.purse_button);
		// The wallet button starts selected, to match the pay_by_purse default set above.
		this.purseButton.setSelected(true);
		this.purseButton.setOnClickListener(this);

		this.uppayButton = (Button) this.findViewById(R.id.uppay_button);
		this.uppayButton.setOnClickListener(this);

		// 添加钱包充值侦听
		this.purseRechargeButton = (TextView) findViewById(R.id.purse_recharge);
		this.purseRechargeButton.setOnClickListener(this);

		// 添加钱包充值记录查看
		this.purseRechargeDetailButton = (TextView) findViewById(R.id.purse_recharge_detail);
		this.purseRechargeDetailButton.setOnClickListener(this);

		setBackClickListener(new InitCallback(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the recharge screen, so the balance is
		// requested again with the current pin.
		String pin = UserProfile.getPin();
		params = new JSONObject();
		try {
			params.put("pin", pin);
			params.put("location", "market_yuE$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 发送获取余额请求
		new OrderBalanceCallback(this).post("getYue", params);
	}

}
