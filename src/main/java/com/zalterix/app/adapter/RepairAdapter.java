/*
 * Lists StudentInfo records as status rows showing phone, name, time and the text, colour and icon
 * of the record's first status entry. Rows are reused through a RepairViewHolder stored as the
 * view tag, and the base placeholder row replaces them when there is no data.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.StatusRecord;
import com.zalterix.app.model.StudentInfo;

public class RepairAdapter extends BaseListAdapter {

	public RepairAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	public View getRepairView(int position, View convertView, ViewGroup parent) {
		RepairViewHolder holder = null;

		if (convertView == null || convertView.getTag() == null) {
			holder = new RepairViewHolder(this);
			convertView = super.getView(position, convertView, parent);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.state_info_icon);
			holder.stateText = (TextView) convertView.findViewById(R.id.state_info);
			holder.phoneNum = (TextView) convertView.findViewById(R.id.phone_num);
			holder.repairName = (TextView) convertView.findViewById(R.id.repair_name);
			holder.repairTime = (TextView) convertView.findViewById(R.id.repair_time);
			convertView.setTag(holder);
		} else {
			holder = (RepairViewHolder) convertView.getTag();
		}
		StudentInfo item = (StudentInfo) getItem(position);
		
		// Only statusItems.get(0) is read, so each record must carry at least one status entry.
		holder.stateText.setText(((StatusRecord) item.statusItems.get(0)).status);
		holder.phoneNum.setText(item.phone);
		holder.repairName.setText(item.name);
		holder.repairTime.setText(item.dateTie);
		
		// Keys 2 and 7 pick the first colour and fail icon, 3 and 6 the second colour and ok icon;
		// any other key, such as 1 or 5, takes the final branch. Colour and icon are set in every
		// branch so a recycled row never keeps an old state.
		if (((StatusRecord) item.statusItems.get(0)).statusKey == 2 || ((StatusRecord) item.statusItems.get(0)).statusKey == 7) {
			holder.stateText.setTextColor(Color.parseColor("#ed4c5c"));
			holder.stateIcon.setImageResource(R.drawable.yxt_y_bath_icon_loss_fail);
		}else if (((StatusRecord) item.statusItems.get(0)).statusKey == 3 || ((StatusRecord) item.statusItems.get(0)).statusKey == 6) {
			holder.stateText.setTextColor(Color.parseColor("#6bc277"));
			holder.stateIcon.setImageResource(R.drawable.yxt_y_bath_icon_loss_ok);
		}else {
			holder.stateText.setTextColor(Color.parseColor("#ff9800"));
			holder.stateIcon.setImageResource(R.drawable.yxt_y_bath_icon_loss_submit);
		}
		
		return convertView;
	}


	@Override
	public long getItemId(int position) {
		
		// Every row reports id 0.
		return 0l;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (isDataEmpty()) {
			v = getEmptyView(position, convertView, parent);
		}else {
			v = getRepairView(position, convertView, parent);
		}
		return v;
	}
}
