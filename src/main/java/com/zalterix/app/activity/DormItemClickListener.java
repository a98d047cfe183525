package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.DeviceInfo;
import com.zalterix.app.utils.PrefUtil;

class DormItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{
	final ReportQuestionActivity activity;

	DormItemClickListener(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// i indexes schoolList directly, so the popup must show schoolList in the same order.
		String s = ((DeviceInfo)activity.schoolList.get(i)).dNo;
		activity.dormRoomView.setText(s);
		// Clears any earlier validation error on the field.
		activity.dormRoomView.setError(null);
		activity.dormNum = ((DeviceInfo)activity.schoolList.get(i)).dId;
		PrefUtil.putPreference("save_dorm_name", s);
		PrefUtil.putPreference("save_dorm_num", activity.dormNum);
		// School, dorm name and room number are joined with no separator.
		StringBuilder stringbuilder = (new StringBuilder(String.valueOf(activity.getTextOf(activity.schoolView)))).append(s);
		activity.address = stringbuilder.append(activity.getTextOf(activity.roomNumView)).toString();
		activity.dismissPopup();
	}
}
