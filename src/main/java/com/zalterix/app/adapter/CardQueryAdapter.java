/*
 * Binds card records to rows with four text fields and keeps a FourTextViewHolder as each row's
 * tag. getView sends empty data to the base adapter's plain row and everything else to
 * createItemView.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.BathCardInfo;

/**
 * Shows card rows with four text fields per card. While isDataEmpty() is true, it shows the plain row
 * from the base adapter instead.
 */
public class CardQueryAdapter extends BaseListAdapter{

	public CardQueryAdapter(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return getPlainView(position, convertView, parent);
		}

		return createItemView(position, convertView, parent);
	}
	
	public View getPlainView(int position, View convertView, ViewGroup parent) {

		return super.getView(position, convertView, parent);
	}
	
	public View createItemView(int position, View convertView, ViewGroup parent) {
		FourTextViewHolder holder = null;
		// A view with no tag has no holder yet, so it is rebuilt through the base adapter and its
		// four text views are looked up once.
		if (convertView == null || convertView.getTag() == null) {
			holder = new FourTextViewHolder(this);
			convertView = super.getView(position, convertView, parent);
			holder.firstText = (TextView) convertView.findViewById(R.id.card_num_text);
			holder.secondText = (TextView) convertView.findViewById(R.id.student_name_text);
			holder.thirdText = (TextView) convertView.findViewById(R.id.student_num_text);
			holder.fourthText = (TextView) convertView.findViewById(R.id.card_bill_num_text);
			convertView.setTag(holder);
		} else {
			holder = (FourTextViewHolder) convertView.getTag();
		}

		BathCardInfo info = (BathCardInfo) getItem(position);
		// The order of these fields matters: card id, card name, student id and account id go into
		// card_num_text, student_name_text, student_num_text and card_bill_num_text in that order.
		holder.firstText.setText(info.bathCardId);
		holder.secondText.setText(info.cardName);
		holder.thirdText.setText(info.studentId);
		holder.fourthText.setText(info.accountId);
		return convertView;
	}

}
