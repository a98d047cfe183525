/*
 * Handles a tap on a repair type. It shows the type's name in repairTypeView, clears that field's
 * error, stores its itemId in typeId and closes the popup.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.IdNameItem;

class RepairTypeItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{
	final ReportQuestionActivity activity;

	RepairTypeItemClickListener(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// i indexes typeList directly, so the popup must list typeList in the same order.
		String name = ((IdNameItem)activity.typeList.get(i)).itemName;
		activity.repairTypeView.setText(name);
		activity.repairTypeView.setError(null);
		activity.typeId = ((IdNameItem)activity.typeList.get(i)).itemId;
		activity.dismissPopup();
	}
}
