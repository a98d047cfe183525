/*
 * Displays the yxt_mine_layout layout only; it holds no state, listeners or data loading.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalterix.app.R;

public class PayHelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_mine_layout);
	}
	
}
