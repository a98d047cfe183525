/*
 * Stand-in for the UnionPay payment screen (billing): no payment is made; it answers its caller
 * with "pay_result" (cancel unless a test set otherwise, see UPPayAssistEx) and closes.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", UPPayAssistEx.getPayResult());
		setResult(RESULT_OK, data);
		finish();
	}
}
