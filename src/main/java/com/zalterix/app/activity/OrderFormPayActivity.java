/*
 * Pays for a submitted order from the wallet or through the bank payment flow. onCreate reads the
 * trade number, amount in hundredths, order id, password status and trade type from the intent,
 * shows them and selects wallet payment by default. onResume asks for the wallet balance on every
 * return. The submit button posts SubmitOrderRunnable to the app handler. Static helpers taking
 * the activity show the password dialogs and post the submit and set-password requests, sharing
 * state through the activity's fields. A bank result returns through onActivityResult, and the
 * back key asks for confirmation while the pay buttons are still showing.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class OrderFormPayActivity extends BaseActivity implements View.OnClickListener{
    private TextView orderIdView;
    private TextView priceView;
    private Button submitButton;
	TextView statusView;
	View bottomLayout;
	private TextView emptyView;
    private Button pursePayButton;
    private Button uppayButton;
    TextView remainSumView;
	private TextView purseRechargeView;
	private TextView purseRechargeDetailView;
    String payMethod;
    private final String defaultCode = "00";

    NormalDialog exitDialog;
	
	String orderId = "";
	String tradeNumber = "";
	int payResultStatus = -1;//1:支付成功  2:取消支付  3:失败
	String payResultMessage = "";
	/**
	 * Wallet balance in hundredths; it is still 0 when onCreate formats the remaining-sum label,
	 * so that label first reads 0.00.
	 */
	int balance = 0;
	private String protocolUrl = "";
	/**
	 * Order amount in hundredths, from the "money" extra (0 when absent).
	 */
	int money = 0;
    String remark = "";

    NormalDialog payDialog;
    String newPassword;
    String confirmPassword;
    NormalDialog setPasswordDialog;
    /**
     * 0 when the intent carries no status; markPasswordSet sets it to 1 once a password exists.
     */
    int passwordStatus;
    String payPassword;
    PayPasswordDialog loadingDialog;
    String tradeType;

    final void showExitDialog() {
        exitDialog = new NormalDialog(this);
        exitDialog.show();
        exitDialog.setMessage("您的订单尚未完成，是否确定退出~");
        exitDialog.setLeftButton(getString(R.string.no), new CancelExitClickListener(this));
        exitDialog.setRightButton(getString(R.string.yes), new ConfirmExitClickListener(this));
    }

    static void showPasswordDialog(OrderFormPayActivity activity) {
        activity.loadingDialog = new PayPasswordDialog(activity);
        activity.loadingDialog.show();
        // The keyboard is brought up shortly after the dialog is shown
        runOnMainThreadDelayed(new FormKeyboardTask(activity), 200);
        // Asks the window to keep the soft keyboard visible for password entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        activity.loadingDialog.setLeftButton(activity.getString(R.string.no), new FormPasswordCancelListener(activity));
        activity.loadingDialog.setRightButton(activity.getString(R.string.yes), new FormPasswordConfirmListener(activity));
    }

    static void showSetPasswordDialog(OrderFormPayActivity activity) {
        activity.setPasswordDialog = new NormalDialog(activity);
        activity.setPasswordDialog.show();
        activity.setPasswordDialog.setMessage("尚未设置支付密码，是否进行设置");
        activity.setPasswordDialog.setLeftButton(activity.getString(R.string.no), new FormSetPasswordCancelListener(activity));
        activity.setPasswordDialog.setRightButton(activity.getString(R.string.yes), new FormSetPasswordConfirmListener(activity));
    }

    /**
     * Starts from a new JSONObject, so no earlier keys go with this request. The pay password is
     * sent only as its LoginActivity.md5 hash, the form the server checks.
     */
    static void submitOrder(OrderFormPayActivity activity) {
        activity.params = new JSONObject();
        try {
            activity.params.put("orderId", activity.orderId);
            activity.params.put("amount", activity.money);
            activity.params.put("payPassword", LoginActivity.md5(activity.payPassword));
            activity.params.put("tradeType", activity.tradeType);
            // amount goes as the int in hundredths, tradeType as the string made in onCreate, and
            // payType is always "1" here.
            activity.params.put("payType", "1");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        new SubmitItemOrderTask(activity).post("submitItemOrder", activity.params);
    }

    static void setPayPassword(OrderFormPayActivity activity) {
        // A new object is used, so only pin and the hashed confirmPassword are posted to
        // setPayPwd.
        activity.params = new JSONObject();
        try {
            activity.params.put("pin", UserProfile.getPin());
            activity.params.put("payPwd", LoginActivity.md5(activity.confirmPassword));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new FormSetPayPasswordTask(activity).post("setPayPwd", activity.params);
    }

    static void markPasswordSet(OrderFormPayActivity activity) {
        activity.passwordStatus = 1;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's up event is consumed here, returning true; its down event and every
        // other key go to super.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            // bottomLayout is hidden only after a successful bank payment, so a visible bar means
            // the order is unpaid and exit needs confirmation.
            if(bottomLayout.getVisibility() == View.VISIBLE)
            {
                showExitDialog();
            }
            else
                finish();
        }
        else{
            return super.dispatchKeyEvent(event);
        }
        return  true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent shows nothing. Values other than success, fail or cancel still show
        // the dialog, but with an empty message and payResultStatus unchanged.
        if(data != null)
        {
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            if(str.equalsIgnoreCase("success"))
            {
				msg = "支付成功！";
                payResultStatus = 1;
                payResultMessage = msg;
                // On success the pay bar is hidden and the spacer grows from 30dp to 90dp; from
                // then on, back finishes directly.
                bottomLayout.setVisibility(View.GONE);
                emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(90f)));
            }
            else if(str.equalsIgnoreCase("fail"))
            {
				msg = "支付失败！";
                payResultMessage = "失败:银行支付失败";
                payResultStatus = 3;
            }
            else if(str.equalsIgnoreCase("cancel"))
            {
				msg = "用户取消了支付";
				payResultMessage = "失败:用户取消支付";
                payResultStatus = 2;
            }

            final NormalDialog dialog = new NormalDialog(this);
            dialog.show();
            // The result dialog can't be dismissed by back or an outside tap, only by its button.
            dialog.setCancelable(false);
            dialog.setMessage("支付结果通知:\n"+msg);
            dialog.setSingleButton("确定", new PayResultConfirmListener(this, dialog));
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.submit_btn:
                SubmitOrderRunnable runnable = new SubmitOrderRunnable(this);
                // Submission is queued on the application handler, so it runs after this click
                // handler returns rather than inside it.
                MApp.getHandler().post(runnable);
                break;
            case R.id.purse_button:
                // Purse and bank buttons are kept mutually exclusive, and payMethod follows
                // whichever one is selected.
                uppayButton.setSelected(false);
                pursePayButton.setSelected(true);
                payMethod = "pay_by_purse";
                break;
            case R.id.uppay_button:
                uppayButton.setSelected(true);
                pursePayButton.setSelected(false);
                payMethod = "pay_by_uppay";
                break;
			case R.id.purse_recharge:
                intent = new Intent(this, MyPurseRechargeActivity.class);
				break;
            case R.id.purse_recharge_detail:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "钱包支付，优惠多多");
                // With no protocol URL the bundled page opens as type 2; otherwise the URL opens
                // as type 1.
                if(TextUtils.isEmpty(protocolUrl))
                {
                    intent.putExtra("file", "user_reg_protocol.html");
                    intent.putExtra("type", 2);
                }
                else
                {
                    intent.putExtra("url", protocolUrl);
                    intent.putExtra("type", 1);
                }
                break;
        }
        // Only the recharge and detail cases set an intent; submit and the method buttons start
        // nothing.
        if(intent != null)
            startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_order_pay_layout);
        setTitleText("在线支付");

        Intent intent = getIntent();
        if(intent != null)
        {
            tradeNumber = intent.getStringExtra("tn");
            money = intent.getIntExtra("money", 0);
            orderId = intent.getStringExtra("orderId");
            passwordStatus = intent.getIntExtra("password_status", 0);
            // The int extra becomes a string (default "0") because submitOrder sends tradeType as
            // a string.
            tradeType = String.valueOf(intent.getIntExtra("tradeType", 0));
        }

        orderIdView = (TextView)findViewById(R.id.order_id);
        priceView = (TextView)findViewById(R.id.yxt_price);
        statusView = (TextView)findViewById(R.id.order_status);
        bottomLayout = findViewById(R.id.bottom_layout);
        emptyView = (TextView)findViewById(R.id.empty);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(30f)));

		submitButton = (Button)findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);

        orderIdView.setText(getString(R.string.yxt_order_string, orderId));
        // Example: money 1999 becomes 19.99 and displays as "￥19.99".
        priceView.setText("￥" + new DecimalFormat("0.00").format((double)money/(double)100));
		statusView.setText("订单提交成功");
        // The default matches the purse button being selected just below.
        payMethod = "pay_by_purse";

        remainSumView = (TextView)findViewById(R.id.remain_sum);
        remainSumView.setText(getString(R.string.yxt_purse_remain_sum, new DecimalFormat("0.00").format((double)balance/(double)100)));

        pursePayButton = (Button)findViewById(R.id.purse_button);
        pursePayButton.setSelected(true);
        pursePayButton.setOnClickListener(this);
        uppayButton = (Button)findViewById(R.id.uppay_button);
        uppayButton.setOnClickListener(this);
            
		purseRechargeView = (TextView)findViewById(R.id.purse_recharge);
        purseRechargeView.setOnClickListener(this);
		purseRechargeDetailView = (TextView)findViewById(R.id.purse_recharge_detail);
        purseRechargeDetailView.setOnClickListener(this);
        setBackClickListener(new RemainSumTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String pin = UserProfile.getPin();
        // Unlike the shared params used elsewhere, a new object holding only pin is posted, so the
        // balance reloads each time the screen resumes, for example after a recharge.
        params = new JSONObject();
        try {
            params.put("pin", pin);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new PayBalanceTask(this).post("getYue", params);
    }

}
