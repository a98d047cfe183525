/*
 * List adapter for dorm rows. It reuses or inflates a row view and sets that row's litem_name text
 * to the dNo of the DeviceInfo at the given position.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.DeviceInfo;

import java.util.List;

class DormListAdapter extends MySimpleAdapter
{
	final ReportQuestionActivity activity;

	DormListAdapter(ReportQuestionActivity activity, Activity context, List list, int resource, String from[], int to[])
	{
		super(context, list, resource, from, to);
		this.activity = activity;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row;
		// A new row comes from the superclass only when no recycled view is passed; a recycled row
		// is kept and relabeled below.
		if(convertView == null)
			row = super.getView(position, convertView, parent);
		else
			row = convertView;
		// The text is set on every call, so a recycled row never shows the previous item's name.
		String dormName = ((DeviceInfo)getItem(position)).dNo;
		((TextView)row.findViewById(R.id.litem_name)).setText(dormName);
		return row;
	}
}
