/*
 * Handles taps on the title bar's left button. A listener set through
 * BaseActivity.setBackClickListener takes over completely. Otherwise the activity finishes, first
 * reopening MainActivity when it was started with a non-empty JpushKey extra; a null or empty
 * extra only finishes.
 */
package com.zalterix.app.activity.base;

import android.content.Intent;
import android.view.View;

import com.zalterix.app.activity.MainActivity;

class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.backClickListener != null) {
			activity.backClickListener.onClick(v);
		} else {
            if(activity.getIntent().getStringExtra("JpushKey") != null && !activity.getIntent().getStringExtra("JpushKey").equals("")) {
                Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(i);
            }
			activity.finish();
		}
	}
}
