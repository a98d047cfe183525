/*
 * Shows the about screen: it sets its layout and title text and otherwise keeps the base
 * activity's behaviour, including on destroy.
 */
package com.zalterix.app.activity;

import android.os.Bundle;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_about_activity);
        setTitleText("关于");
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
