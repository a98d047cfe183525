/*
 * A plain Activity, not BaseActivity, that only sets yxt_mine_layout as its content.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalterix.app.R;

public class OrderListHistoryActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_mine_layout);

    }
}
