/*
 * A payment screen for a submitted order. initViews reads the trade number, amount, order id and
 * password status from the launching intent and fills in the order views. The user picks either
 * the wallet or uppay, and payMethod records the choice. A throttled submit tap runs
 * PayDispatchRunnable on the main thread. The password dialogs, submitOrder and setPayPassword
 * post hashed passwords through their callbacks. onResume refreshes the balance, onActivityResult
 * reacts to the pay_result extra returned by another page, and the back key asks for confirmation
 * while the bottom layout is still visible.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.login.UserSession;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.view.NormalDialog;
import com.zalterix.app.view.PayPasswordDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private final String statusCode = "00";

    /**
     * These fields are package-private, so the listener and callback classes in this package that
     * receive this activity can reach them. submitOrder reads payPassword, and setPayPassword
     * reads newPayPassword.
     */
    String payMethod, payPassword, newPayPassword, tempPassword;
    PayPasswordDialog passwordDialog;
    NormalDialog setPasswordDialog, exitDialog, confirmDialog;
    String tradeNo = "";
    private String orderId = "";
    private ImageButton purseButton;
    ImageView paymentOkIcon;
    private ImageButton uppayButton;
    private TextView purseRechargeDetailButton;
    private TextView purseRechargeButton;
    private TextView orderIdView, priceView;
    TextView orderStatusView, remainSumView, orderSumView;
    ImageView infoImage;
    View bottomLayout;
    private Button submitButton;
    LinearLayout noticeLayout;
    /**
     * Stays -1 until onActivityResult runs. It is then 1 for success, 3 for fail and 2 for any
     * other result.
     */
    private int pendingState = -1;
    private String extraText = "";
    /**
     * passwordStatus comes from the password_status extra and defaults to 0. remainMoney starts at
     * 0 and is shown in initViews before any balance response arrives.
     */
    int passwordStatus = 0, remainMoney = 0;
    private String protocolUrl = "";
    int amount = 0;
    String detail = "";

    /**
     * When the intent is null, the fields keep their initial values. When "money" or
     * "password_status" is absent, the extras default to 0.
     */
    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            tradeNo = intent.getStringExtra("tn");

            amount = intent.getIntExtra("money", 0);
            orderId = intent.getStringExtra("orderId");
            passwordStatus = intent.getIntExtra("password_status", 0);// 是否设置密码
        }

        orderIdView = (TextView) findViewById(R.id.order_id);
        priceView = (TextView) findViewById(R.id.yxt_price);
        orderStatusView = (TextView) findViewById(R.id.order_status);
        orderSumView = (TextView) findViewById(R.id.order_sum);
        bottomLayout = findViewById(R.id.bottom_layout);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        orderIdView.setText(getString(R.string.yxt_order_string, orderId));
        priceView.setText(AppHelper.formatMoney(amount));
        orderStatusView.setText("订单提交成功！");
        // The wallet is the default method, matching purseButton being selected a few lines below.
        payMethod = "pay_by_purse";
        remainSumView = (TextView) findViewById(R.id.remain_sum);
        remainSumView.setText(AppHelper.formatMoney(remainMoney));
        purseButton = (ImageButton) findViewById(R.id.purse_button);
        purseButton.setSelected(true);
        purseButton.setOnClickListener(this);
        uppayButton = (ImageButton) findViewById(R.id.uppay_button);
        uppayButton.setOnClickListener(this);
        purseRechargeButton = (TextView) findViewById(R.id.purse_recharge);
        purseRechargeButton.setOnClickListener(this);
        purseRechargeDetailButton = (TextView) findViewById(R.id.purse_recharge_detail);
        purseRechargeDetailButton.setOnClickListener(this);

        noticeLayout = (LinearLayout) findViewById(R.id.notice_text);

        paymentOkIcon = (ImageView) findViewById(R.id.payment_ok);

        infoImage = (ImageView) findViewById(R.id.info_img);
    }

    /**
     * Rebuilds params and hashes payPassword with LoginActivity.md5, so the plain password is not
     * sent. Any exception is printed, and the request is still posted with whatever params already
     * holds.
     */
    final void submitOrder() {
        params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("amount", amount);
            params.put("payPassword", LoginActivity.md5(payPassword));

            params.put("tradeType", "2");
            params.put("payType", "1");
            params.put("location", "bath_submitOrder$value$");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new PayResultCallback(this).post("submitItemOrder", params);
    }

    /**
     * The dialog is shown before its title and buttons are set. The keyboard task is posted 200 ms
     * after show(), and the window's soft input mode is also set to visible.
     */
    final void showPasswordDialog() {
        passwordDialog = new PayPasswordDialog(this);
        passwordDialog.show();
        passwordDialog.setDialogTitle("请输入支付密码");
        runOnMainThreadDelayed(new ShowKeyboardTask(this), 200);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        passwordDialog.setLeftButton("取消",
                new CancelPayListener(this));
        passwordDialog.setRightButton("确定",
                new ConfirmPasswordListener(this));
    }

    /**
     * Offered when no pay password exists. The no button only dismisses, while the yes button goes
     * to ShowPasswordDialogListener.
     */
    final void showSetPasswordDialog() {
        setPasswordDialog = new NormalDialog(this);
        setPasswordDialog.show();
        setPasswordDialog.setMessage("尚未设置支付密码，是否进行设置");
        setPasswordDialog.setLeftButton(getString(R.string.no),
                new DismissPasswordDialogListener(this));
        setPasswordDialog.setRightButton(getString(R.string.yes),
                new ShowPasswordDialogListener(this));
    }

    /**
     * Sends the user's pin with the MD5 of newPayPassword to setPayPwd. SetPasswordCallback
     * receives the response.
     */
    final void setPayPassword() {
        params = new JSONObject();
        try {
            params.put("pin", UserSession.getPin());
            params.put("payPwd", LoginActivity.md5(newPayPassword));
            params.put("location", "bath_yuE$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new SetPasswordCallback(this).post("setPayPwd", params);
    }

    /**
     * Shown by dispatchKeyEvent when back is released while the bottom layout is visible. The yes
     * button goes to FinishPaySuccessListener.
     */
    final void showExitDialog() {
        exitDialog = new NormalDialog(this);
        exitDialog.show();
        exitDialog.setMessage("您的洗浴充值尚未完成，是否确定退出~");
        exitDialog.setLeftButton(getString(R.string.no),
                new DismissDialogListener(this));
        exitDialog.setRightButton(getString(R.string.yes),
                new FinishPaySuccessListener(this));
    }

    /** 查询余额 */
    private void requestBalance() {
        // Called from every onResume, so the balance is fetched again, for example after returning
        // from the recharge screen opened by purse_recharge.
        String pin = UserSession.getPin();
        params = new JSONObject();
        try {
            params.put("pin", pin);
            params.put("location", "mine_yuE$value$");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        new PurseBalanceCallback(this)
                .post("getYue", params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of back is consumed. The press still reaches super, but because the
        // release never does, the default back handling is replaced.
        boolean ret = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            // A successful result hides bottomLayout, after which back simply finishes the
            // activity.
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                showExitDialog();
                ret = true;
            } else {
                finish();
                ret = true;
            }
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 银联支付页面返回处理
        if (data == null || data.getExtras() == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        // The comparison ignores case. A value other than success or fail, including null, falls
        // into the last branch.
        if ("success".equalsIgnoreCase(str)) {
            pendingState = 1;
            extraText = "支付成功！";
            bottomLayout.setVisibility(View.GONE);
            paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_ok);
        } else if ("fail".equalsIgnoreCase(str)) {
            pendingState = 3;
            extraText = "支付失败！";
        } else {
            pendingState = 2;
            extraText = "用户取消了支付";
        }
        orderStatusView.setText(extraText);
        final NormalDialog dialog = new NormalDialog(this);
        dialog.show();
        // The dialog cannot be cancelled, so its single button is the only way to close it.
        dialog.setCancelable(false);
        dialog.setMessage("支付结果通知:\n" + extraText);
        dialog.setSingleButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Repeated quick taps are ignored, so PayDispatchRunnable is posted once per
                // accepted tap.
                if (!AppHelper.isClickTooFast()) {
                    runOnMainThread(new PayDispatchRunnable(this));
                }
                break;
            case R.id.purse_button:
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
                Intent intent = new Intent(this, MyPurseRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.purse_recharge_detail:
                Intent detailIntent = new Intent(this, WebViewActivity.class);
                detailIntent.putExtra("title", "钱包支付，优惠多多");
                // An empty protocolUrl opens the bundled file with type 2. A non-empty one opens
                // the URL with type 1.
                if (TextUtils.isEmpty(protocolUrl)) {
                    // type 2 加载本地离线包
                    detailIntent.putExtra("file", "user_reg_protocol.html");
                    detailIntent.putExtra("type", 2);
                } else {
                    // type 1 加载网络HTML
                    detailIntent.putExtra("url", protocolUrl);
                    detailIntent.putExtra("type", 1);
                }
                startActivity(detailIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_pay_success_activity);
        setTitleText("洗浴卡充值");
        initViews();

        setBackClickListener(new PaySuccessBackListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        requestBalance(); // 余额
    }
}
