/*
 * Handles a tap on a dorm row. It shows the chosen dorm in the activity, stores the dorm's name
 * and id in preferences, rebuilds the address and closes the popup.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.DeviceInfo;
import com.zalterix.app.utils.PrefUtil;

class DormItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{
	final ReportQuestionActivity activity;

	DormItemClickListener(ReportQuestionActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// position indexes schoolList directly, so the popup must show schoolList in the same order.
		String dormName = ((DeviceInfo)activity.schoolList.get(position)).dNo;
		activity.dormRoomView.setText(dormName);
		// Clearing the error removes any validation message left on the field from an earlier
		// check.
		activity.dormRoomView.setError(null);
		activity.dormNum = ((DeviceInfo)activity.schoolList.get(position)).dId;
		// Both values are saved under fixed keys, so each tap overwrites the previous choice.
		PrefUtil.putPreference("save_dorm_name", dormName);
		PrefUtil.putPreference("save_dorm_num", activity.dormNum);
		// The address joins the school text, dorm name and room text with no separator: "North" +
		// "B3" + "201" gives "NorthB3201".
		StringBuilder addressBuilder = (new StringBuilder(String.valueOf(activity.getTextOf(activity.schoolView)))).append(dormName);
		activity.address = addressBuilder.append(activity.getTextOf(activity.roomNumView)).toString();
		activity.dismissPopup();
	}
}
