/*
 * List adapter for repair-type rows. It inflates a row through the superclass only when none is
 * recycled, and always sets litem_name to the itemName of the IdNameItem at that position.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.IdNameItem;

import java.util.List;

class RepairTypeAdapter extends MySimpleAdapter
{
	final ReportQuestionActivity activity;

	RepairTypeAdapter(ReportQuestionActivity reportquestionactivity, Activity context, List list, int i, String as[], int ai[])
	{
		super(context, list, i, as, ai);
		activity = reportquestionactivity;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		View row;
		if(view == null)
			row = super.getView(i, view, viewgroup);
		else
			row = view;
		String name = ((IdNameItem)getItem(i)).itemName;
		((TextView)row.findViewById(R.id.litem_name)).setText(name);
		return row;
	}
}
