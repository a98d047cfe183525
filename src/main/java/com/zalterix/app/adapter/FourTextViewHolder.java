/*
 * Holds four text views of one row for CardQueryAdapter, so a recycled view skips repeated
 * lookups.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class FourTextViewHolder {
	final CardQueryAdapter adapter;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;

	FourTextViewHolder(CardQueryAdapter cardQueryAdapter) {
		super();
		adapter = cardQueryAdapter;
	}
}
