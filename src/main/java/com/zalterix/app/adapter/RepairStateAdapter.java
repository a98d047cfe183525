/*
 * Binds repair orders into list rows showing state, content, phone, name and time. The icon and
 * text colors are chosen by how many status records the order has. Each row is built once by the
 * base adapter and then reused through a tagged RepairStateViewHolder.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.ServiceOrder;
import com.zalterix.app.model.StatusRecord;

public class RepairStateAdapter extends BaseListAdapter {
	/**
	 * The row bound most recently, replaced on every createStateView call.
	 */
	private View currentView;

	public RepairStateAdapter(Context context, int i) {
		super(context, i);
	}

	/**
	 * Row from the base adapter, used while isDataEmpty() holds.
	 */
	public View createPlainView(int i, View view, ViewGroup viewgroup) {
		return super.getView(i, view, viewgroup);
	}

	public View createStateView(int i, View view, ViewGroup viewgroup) {
		RepairStateViewHolder holder = null;
		// An untagged or null view gets a new holder and a base-class row; a tagged one is reused
		// with its cached children.
		if (view == null || view.getTag() == null) {
			holder = new RepairStateViewHolder(this);
			view = super.getView(i, view, viewgroup);
			holder.icon = (ImageView) view.findViewById(R.id.state_info_icon);
			holder.stateText = (TextView) view.findViewById(R.id.state_info);
			holder.content = (TextView) view.findViewById(R.id.content);
			holder.phoneNum = (TextView) view.findViewById(R.id.phone_num);
			holder.repairName = (TextView) view.findViewById(R.id.repair_name);
			holder.contentText = (TextView) view.findViewById(R.id.content_text);
			holder.phoneNumText = (TextView) view.findViewById(R.id.phone_num_text);
			holder.repairNameText = (TextView) view.findViewById(R.id.repair_name_text);
			holder.repairTime = (TextView) view.findViewById(R.id.repair_time);
			view.setTag(holder);
		} else {
			holder = (RepairStateViewHolder) view.getTag();
		}
		currentView = view;
		ServiceOrder order = (ServiceOrder) getItem(i);
		// The first status record supplies the state text, so statusItems must hold at least one
		// record here.
		holder.stateText
				.setText(((StatusRecord) order.statusItems.get(0)).status);
		holder.content.setText(order.content);
		holder.phoneNum.setText(order.phone);
		holder.repairName.setText(order.name);

		// The last record gives the time shown: with records A, B and C, the time of C is used.
		if (order.statusItems.size() > 0)
			holder.repairTime
					.setText(((StatusRecord) order.statusItems.get(
							order.statusItems.size() - 1)).time);
		// One record gives the first icon and color set, two records the second set, and any other
		// count the third.
		if (order.statusItems.size() == 1) {
			holder.stateText.setTextColor(Color
					.parseColor("#ff9800"));
			holder.icon
					.setImageResource(R.drawable.yxt_y_baoxiu_icon_state1);
			// In the first two states, labels and values share #535353.
			holder.contentText.setTextColor(Color
					.parseColor("#535353"));
			holder.phoneNumText.setTextColor(Color
					.parseColor("#535353"));
			holder.repairNameText.setTextColor(Color
					.parseColor("#535353"));
			holder.content.setTextColor(Color
					.parseColor("#535353"));
			holder.phoneNum.setTextColor(Color
					.parseColor("#535353"));
			holder.repairName.setTextColor(Color
					.parseColor("#535353"));
		} else if (order.statusItems.size() == 2) {
			holder.stateText.setTextColor(Color
					.parseColor("#6bc277"));
			holder.icon
					.setImageResource(R.drawable.yxt_y_baoxiu_icon_state2);
			holder.contentText.setTextColor(Color
					.parseColor("#535353"));
			holder.phoneNumText.setTextColor(Color
					.parseColor("#535353"));
			holder.repairNameText.setTextColor(Color
					.parseColor("#535353"));
			holder.content.setTextColor(Color
					.parseColor("#535353"));
			holder.phoneNum.setTextColor(Color
					.parseColor("#535353"));
			holder.repairName.setTextColor(Color
					.parseColor("#535353"));
		} else {
			// Counts other than 1 and 2 land here and every text turns #aaaaaa. Each branch sets
			// all seven colors and the icon, so a reused row never keeps the previous order's
			// look.
			holder.stateText.setTextColor(Color
					.parseColor("#aaaaaa"));
			holder.icon
					.setImageResource(R.drawable.yxt_y_baoxiu_icon_state3);
			holder.contentText.setTextColor(Color
					.parseColor("#aaaaaa"));
			holder.phoneNumText.setTextColor(Color
					.parseColor("#aaaaaa"));
			holder.repairNameText.setTextColor(Color
					.parseColor("#aaaaaa"));
			holder.content.setTextColor(Color
					.parseColor("#aaaaaa"));
			holder.phoneNum.setTextColor(Color
					.parseColor("#aaaaaa"));
			holder.repairName.setTextColor(Color
					.parseColor("#aaaaaa"));
		}

		return view;
	}

	/**
	 * Every position reports id 0.
	 */
	public long getItemId(int i) {
		return 0L;
	}

	/**
	 * isDataEmpty() picks the base class's row instead of binding an order.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		return isDataEmpty() ? createPlainView(i, view, viewgroup) : createStateView(i, view,
				viewgroup);
	}
}
