/*
 * Shows the wallet screen and keeps its balance request current. onCreate inflates the layout,
 * sends the three entry views to onClick and requests the balance. onResume requests it again, so
 * returning from recharge or bill reloads it. onClick opens the recharge screen, the bill screen,
 * or a web page for the cash-out notes. That page is a bundled file or a URL, depending on whether
 * url is empty.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;

import org.json.JSONException;

public class MyPurseActivity extends BaseActivity implements View.OnClickListener{
    private View rechargeView;
    private View billView;
    private View cashInfoView;
    TextView balanceView;
    /**
     * No shown code assigns this, so while it stays empty the cash-out notes open the bundled
     * cash_info.html.
     */
    private String url = "";

    /**
     * This reuses the shared params object, so keys from earlier requests stay unless they
     * are overwritten here. The pin is read at call time, so a changed session is picked up.
     */
    private void loadBalance() {
        String pin = UserProfile.getPin();
        try {
            params.put("pin", pin);
            params.put("location", "mine_yuE$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is handled inside BalanceRequestTask; this method only fires the request and
        // returns.
        new BalanceRequestTask(this).post("getYue", params);
    }

    @Override
    public void onClick(View view) {
		Intent intent = null;
        switch (view.getId()) {
            case R.id.mypurse_recharge:
                intent = new Intent(this, MyPurseRechargeActivity.class);
                break;
            case R.id.mypurse_bill:
                intent = new Intent(this, MyPurseBillActivity.class);
                break;
            case R.id.mypurse_cash_info:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "提现说明");
                // Type 2 pairs with a local "file" extra and type 1 with a remote "url" extra, so
                // the extra and the type must change together.
                if(TextUtils.isEmpty(url))
                {
                    intent.putExtra("file", "cash_info.html");
                    intent.putExtra("type", 2);
                }
                else
                {
                   intent.putExtra("url", url);
                    intent.putExtra("type", 1);
                }
                break;
            default:
                // Ids not listed return here, so startActivity below is never handed a null
                // intent.
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent view and then set as the whole content view.
        setContentView(ImageUtil.inflate(R.layout.yxt_mypurse_activity, null));
        setTitleText("我的钱包");
        showLeftButton();
        balanceView = (TextView)findViewById(R.id.account_balance_txtview);
        rechargeView = findViewById(R.id.mypurse_recharge);
        rechargeView.setOnClickListener(this);
        billView = findViewById(R.id.mypurse_bill);
        billView.setOnClickListener(this);
        cashInfoView = findViewById(R.id.mypurse_cash_info);
        cashInfoView.setOnClickListener(this);
        // Android calls onResume right after onCreate, so a first launch sends getYue twice: once
        // here and once from onResume.
        loadBalance();
    }

    @Override
    public void onResume() {
        loadBalance();
        super.onResume();
    }
}
