/*
 * Keeps one selected cell across the grid. Tapping a new cell deselects the previous one and
 * toggles the tapped one. Tapping the cell that is already selected opens the course list instead,
 * so the adapter's context must be a CourseActivity. The view tag holds the row position and the
 * label tag the column index; both are logged.
 */
package com.zalterix.app.adapter;

import android.util.Log;
import android.view.View;

import com.zalterix.app.activity.CourseActivity;

class GridItemClickListener implements View.OnClickListener {
	final SelectableGridAdapter adapter;

	GridItemClickListener(SelectableGridAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Log.d(adapter.logTag, "==y ====" + v.getTag().toString());
		Log.d(adapter.logTag, "==x ====" + adapter.getCellLabel(v).getTag().toString());
		if (adapter.selectedView != null) {
			if (v == adapter.selectedView) {
				((CourseActivity) adapter.context).openCourseList();
				return;
			}
			adapter.selectedView.setSelected(false);
		}
		if (v.isSelected()) {
			v.setSelected(false);
		} else {
			v.setSelected(true);
		}
		adapter.selectedView = v;
	}
}
