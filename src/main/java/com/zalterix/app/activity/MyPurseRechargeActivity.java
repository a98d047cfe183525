/*
 * A wallet top-up screen that offers nine amount tiles and a submit button. onCreate builds the
 * views, then posts a text-config request and a school-list request. Tapping a tile stores its
 * numeric amount in rechargeModel and moves the highlight to that tile. onResume either re-reads
 * the highlighted tile or, on first entry, selects the first tile with 30. Submitting sends the
 * stored amount and the user's pin to checkWalletRechargeNew, and RechargeResultCallback receives
 * the response. The inherited params object is rebuilt before each request that uses it.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.callback.SchoolListRequest;
import com.zalterix.app.model.RechargeModel;
import com.zalterix.app.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPurseRechargeActivity extends BaseActivity implements View.OnClickListener {

    private TextView submitButton;
    TextView titleLabel, rechargeInfoView;
    private TextView amountOption0;
    private TextView amountOption1;
    private TextView amountOption2;
    private TextView amountOption3;
    private TextView amountOption4;
    private TextView amountOption5;
    private TextView amountOption6;
    private TextView amountOption7;
    private TextView amountOption8;
    /**
     * Created in onCreate before any click or onResume can run. Tile clicks and onResume write the
     * amount into it, and submitRecharge reads it.
     */
    private RechargeModel rechargeModel;
    /** 记录所选的金额选项 */
    private View selectedAmountView;
    int rechargeFlag;
    String remark = "";
    /**
     * Used once in onCreate to post the school-list request.
     */
    private SchoolListRequest purseApi = new SchoolListRequest();
    String tipText = "";
    String description = "说明";

    /**
     * Always returns true, so submitRecharge never stops before posting.
     */
    public boolean checkInput() {
        return true;
    }

    /**
     * Replaces the inherited params with a fresh object that holds only the location key, then
     * posts getTextConfig. A JSONException is only printed, and the request is still sent.
     */
    private void requestTextConfig() {
        params = new JSONObject();
        try {
            params.put("location", "mine_textConfig$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new RechargeTextCallback(this).post("getTextConfig", params);
    }

    /**
     * Must run after setContentView, because every view is looked up by id. The submit button and
     * all nine tiles share this activity as their click listener, and onClick tells them apart by
     * id.
     */
    private void initViews() {
        titleLabel = (TextView) findViewById(R.id.lab_info_title);
        rechargeInfoView = (TextView) findViewById(R.id.recharge_info);
        submitButton = (TextView) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);

        amountOption0 = (TextView) findViewById(R.id.yxt_tv0);
        amountOption0.setOnClickListener(this);

        amountOption1 = (TextView) findViewById(R.id.yxt_tv1);
        amountOption1.setOnClickListener(this);

        amountOption2 = (TextView) findViewById(R.id.yxt_tv2);
        amountOption2.setOnClickListener(this);

        amountOption3 = (TextView) findViewById(R.id.yxt_tv3);
        amountOption3.setOnClickListener(this);

        amountOption4 = (TextView) findViewById(R.id.yxt_tv4);
        amountOption4.setOnClickListener(this);

        amountOption5 = (TextView) findViewById(R.id.yxt_tv5);
        amountOption5.setOnClickListener(this);

        amountOption6 = (TextView) findViewById(R.id.yxt_tv6);
        amountOption6.setOnClickListener(this);

        amountOption7 = (TextView) findViewById(R.id.yxt_tv7);
        amountOption7.setOnClickListener(this);

        amountOption8 = (TextView) findViewById(R.id.yxt_tv8);
        amountOption8.setOnClickListener(this);
    }

    /**
     * The request JSON carries only amount, pin and location. The user id, name and phone are
     * copied into rechargeModel, not into reqJson. An exception part-way through is printed, and
     * whatever reqJson already holds is still posted.
     */
    private void submitRecharge() {
        if (checkInput()) {
            JSONObject reqJson = new JSONObject();
            try {
                reqJson.put("amount", rechargeModel.getAmount());
                reqJson.put("pin", UserProfile.getPin());
                reqJson.put("location", "mine_rechargeSubmit$value$");

                rechargeModel.userId = UserProfile.getUserId();

                rechargeModel.userName = UserProfile.getUserName();
                rechargeModel.phone = UserProfile.getPhone();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new RechargeResultCallback(this).post("checkWalletRechargeNew", reqJson);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submitRecharge();
                break;
            case R.id.yxt_tv0:
            case R.id.yxt_tv1:
            case R.id.yxt_tv2:
            case R.id.yxt_tv3:
            case R.id.yxt_tv4:
            case R.id.yxt_tv5:
            case R.id.yxt_tv6:
            case R.id.yxt_tv7:
            case R.id.yxt_tv8:
                // The tile label minus its last character must be an integer. For example, a label
                // of "50" followed by one unit character gives "50", which parses to 50. Any other
                // shape makes Integer.parseInt throw a NumberFormatException that is not caught
                // here.
                String tempValue = getTextOf((TextView) v);
                String str = "";
                for (int i = 0; i < tempValue.length() - 1; i++) {
                    str += tempValue.charAt(i);
                }
                int amount = Integer.parseInt(str);
                rechargeModel.setAmount(amount);
                // Clears the old highlight before marking the tapped tile, so exactly one tile
                // stays selected.
                if (selectedAmountView != null) {
                    selectedAmountView.setSelected(false);
                }
                v.setSelected(true);
                selectedAmountView = v;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_mypurse_recharge_activity);
        rechargeModel = new RechargeModel();
        setTitleText("钱包充值");
        initViews();

        // requestTextConfig replaces params, so a new object is built next for the school-list
        // request.
        requestTextConfig();

        params = new JSONObject();
        try {
            params.put("location", "mine_schoolist$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        purseApi.post("getSchoolList", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置默认的充值金额选项
        if (selectedAmountView != null) {
            String amountStr = getTextOf((TextView) selectedAmountView);
            // Same parse as in onClick, done with substring. It keeps the model's amount in line
            // with the highlighted tile each time the screen returns.
            int amount = Integer.parseInt(amountStr.substring(0, amountStr.length() - 1));
            rechargeModel.setAmount(amount);
        } else {
            // The default amount of 30 is set directly and is not read from the first tile's
            // label.
            amountOption0.setSelected(true);
            rechargeModel.setAmount(30);
            selectedAmountView = amountOption0;
        }
    }
}
