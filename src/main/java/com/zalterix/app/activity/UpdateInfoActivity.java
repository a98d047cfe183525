/*
 * Two-button prompt screen: the left button or the back key closes it, and the right button opens
 * UserBaseInfoActivity and then closes this screen, each with the push transition.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView leftButton;
	private TextView rightButton;
	private TextView dialogText;

	private void initViews() {
		leftButton = (TextView) findViewById(R.id.cart_dialog_left);
		rightButton = (TextView) findViewById(R.id.cart_dialog_right);
		dialogText = (TextView) findViewById(R.id.cart_dialog_text);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Finishes only on the back key's ACTION_UP; the event is still passed on to the
		// superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				finish();
				overridePendingTransition(R.anim.activity_push_in,
						R.anim.activity_push_out);
			}
		} 
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cart_dialog_left:
			finish();
			// The push transition is applied right after finish so it plays for this exit.
			overridePendingTransition(R.anim.activity_push_in,
					R.anim.activity_push_out);
			break;
		case R.id.cart_dialog_right:
			// The base info screen is started before finish, so it takes this prompt's place on
			// screen.
			Intent baseIntent = new Intent(UpdateInfoActivity.this,
					UserBaseInfoActivity.class);
			startActivity(baseIntent);
			finish();
			overridePendingTransition(R.anim.activity_push_in,
					R.anim.activity_push_out);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews needs the content view set first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_update_info_activity);
		initViews();
	}
}
