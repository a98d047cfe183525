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

/**
 * Lists service orders; a row's colours and icon depend on how many status records the order
 * holds.
 */
public class RepairStateAdapter extends BaseListAdapter {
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
		RepairStateViewHolder repairstateviewholder = null;
		// A recycled view without a tag has no holder yet, so it is built like a new row.
		if (view == null || view.getTag() == null) {
			repairstateviewholder = new RepairStateViewHolder(this);
			view = super.getView(i, view, viewgroup);
			repairstateviewholder.icon = (ImageView) view.findViewById(R.id.state_info_icon);
			repairstateviewholder.stateText = (TextView) view.findViewById(R.id.state_info);
			repairstateviewholder.content = (TextView) view.findViewById(R.id.content);
			repairstateviewholder.phoneNum = (TextView) view.findViewById(R.id.phone_num);
			repairstateviewholder.repairName = (TextView) view.findViewById(R.id.repair_name);
			repairstateviewholder.contentText = (TextView) view.findViewById(R.id.content_text);
			repairstateviewholder.phoneNumText = (TextView) view.findViewById(R.id.phone_num_text);
			repairstateviewholder.repairNameText = (TextView) view.findViewById(R.id.repair_name_text);
			repairstateviewholder.repairTime = (TextView) view.findViewById(R.id.repair_time);
			view.setTag(repairstateviewholder);
		} else {
			repairstateviewholder = (RepairStateViewHolder) view.getTag();
		}
		// Holds the row bound most recently and is replaced on every call.
		currentView = view;
		ServiceOrder serviceorder = (ServiceOrder) getItem(i);
		// State text comes from the first status record.
		repairstateviewholder.stateText
				.setText(((StatusRecord) serviceorder.statusItems.get(0)).status);
		repairstateviewholder.content.setText(serviceorder.content);
		repairstateviewholder.phoneNum.setText(serviceorder.phone);
		repairstateviewholder.repairName.setText(serviceorder.name);

		// Time comes from the last status record, e.g. the third of three.
		if (serviceorder.statusItems.size() > 0)
			repairstateviewholder.repairTime
					.setText(((StatusRecord) serviceorder.statusItems.get(
							serviceorder.statusItems.size() - 1)).time);
		// One record gets the first icon and state colour, two the second, any other count the
		// third with all text greyed. Every branch sets every colour because recycled rows keep
		// the previous order's colours.
		if (serviceorder.statusItems.size() == 1) {
			repairstateviewholder.stateText.setTextColor(Color
					.parseColor("#ff9800"));
			repairstateviewholder.icon
					.setImageResource(R.drawable.yxt_y_baoxiu_icon_state1);
			repairstateviewholder.contentText.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.phoneNumText.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.repairNameText.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.content.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.phoneNum.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.repairName.setTextColor(Color
					.parseColor("#535353"));
		} else if (serviceorder.statusItems.size() == 2) {
			repairstateviewholder.stateText.setTextColor(Color
					.parseColor("#6bc277"));
			repairstateviewholder.icon
					.setImageResource(R.drawable.yxt_y_baoxiu_icon_state2);
			repairstateviewholder.contentText.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.phoneNumText.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.repairNameText.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.content.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.phoneNum.setTextColor(Color
					.parseColor("#535353"));
			repairstateviewholder.repairName.setTextColor(Color
					.parseColor("#535353"));
		} else {
			repairstateviewholder.stateText.setTextColor(Color
					.parseColor("#aaaaaa"));
			repairstateviewholder.icon
					.setImageResource(R.drawable.yxt_y_baoxiu_icon_state3);
			repairstateviewholder.contentText.setTextColor(Color
					.parseColor("#aaaaaa"));
			repairstateviewholder.phoneNumText.setTextColor(Color
					.parseColor("#aaaaaa"));
			repairstateviewholder.repairNameText.setTextColor(Color
					.parseColor("#aaaaaa"));
			repairstateviewholder.content.setTextColor(Color
					.parseColor("#aaaaaa"));
			repairstateviewholder.phoneNum.setTextColor(Color
					.parseColor("#aaaaaa"));
			repairstateviewholder.repairName.setTextColor(Color
					.parseColor("#aaaaaa"));
		}

		return view;
	}

	/**
	 * Every row reports id 0.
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
