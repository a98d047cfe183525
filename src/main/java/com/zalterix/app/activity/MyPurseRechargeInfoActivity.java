/*
 * An informational screen shown before a wallet top-up. onCreate inflates the layout through
 * ImageUtil, sets the title, shows the left button and binds the title, the content view and a
 * go-to-recharge button. That button's clicks go to OpenRechargeListener. Finally a getTextConfig
 * request is posted, and RechargeInfoCallback receives the response.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

public class MyPurseRechargeInfoActivity extends BaseActivity {

    private final String tag2 = MyPurseRechargeInfoActivity.class.getSimpleName();
    TextView titleLabel, infoContentView;
    private TextView gotoRechargeButton;

    private void requestTextConfig() {
        // Posts with null parameters, so unlike the recharge screen no location key is sent.
        new RechargeInfoCallback(MyPurseRechargeInfoActivity.this).post(
                "getTextConfig", null);
    }

    private void initViews() {
        titleLabel = (TextView) findViewById(R.id.recharege_lab_info_title);
        infoContentView = (TextView) findViewById(R.id.recharge_info_content);
        gotoRechargeButton = (TextView) findViewById(R.id.mypurse_goto_recharge);
        gotoRechargeButton.setOnClickListener(new OpenRechargeListener(
                this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = ImageUtil.inflate(R.layout.mypurse_recharge_info_activity,
                null);
        setContentView(view);
        setTitleText("充值");
        showLeftButton();
        initViews();
        requestTextConfig();
    }
}
