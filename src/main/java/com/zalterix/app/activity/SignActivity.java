/*
 * Sign-in screen: onCreate inflates the layout, binds the views and then sets up the sign button
 * from the intent's signInFlag extra. Tapping sign posts a "signIn" request through SignInReqest
 * with this activity; the close button and the back key both finish with a push transition.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout signButton;
	TextView signNum;
	TextView signText;
	private TextView signContextText;
	List signRecords = new ArrayList();
	List signRewards = new ArrayList();
	ImageView signButtonBg;
	private LinearLayout closeButton;
	String signInFlag;

	private void initViews() {
		closeButton = (LinearLayout) findViewById(R.id.close_btn);
		signButton = (LinearLayout) findViewById(R.id.sign_btn);
		closeButton.setOnClickListener(this);
		signButton.setOnClickListener(this);
		signNum = (TextView) findViewById(R.id.sign_num);
		signText = (TextView) findViewById(R.id.sign_text);
		signButtonBg = (ImageView) findViewById(R.id.sign_btn_bg);
		signContextText = (TextView) findViewById(R.id.sign_context_text);
		signContextText.setOnClickListener(this);
	}

	/**
	 * Flag "1" selects the button background and disables clicks; any other value, or no extra,
	 * leaves the button unselected and clickable.
	 */
	public void applySignInFlag() {

		// signInFlag keeps its previous value when the extra is absent, and starts as null.
		if (getIntent().getSerializableExtra("signInFlag") != null) {
			signInFlag = (String) getIntent().getSerializableExtra("signInFlag");
		}
		if ("1".equals(signInFlag)){
			signButtonBg.setSelected(true);
			signButton.setClickable(false);
		}
		else {
			signButtonBg.setSelected(false);
			signButton.setClickable(true);
		}
		
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-up of a back press finishes, with the push animation; the event is still
		// passed on to the base class.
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
		case R.id.close_btn:
			finish();
			overridePendingTransition(R.anim.activity_push_in,
					R.anim.activity_push_out);
			break;
		case R.id.sign_btn:
			SignInReqest signIn = new SignInReqest(this);
			// Null body: the request carries no parameters.
			signIn.post("signIn", null);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_sign_activity_layout);
		initViews();
		applySignInFlag();
	}

}
