/*
 * Click handler for a course cell that opens CourseDetailActivity with the cell's schedule item
 * and the x, y and height it was built with.
 */
package com.zalterix.app.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalterix.app.activity.CourseDetailActivity;
import com.zalterix.app.model.ClassScheduleItem;

class CourseItemClickListener implements View.OnClickListener {

	private final TextView textView;
	private final int posX;
	private final int posY;
	private final int height;
	final CourseCustomView courseView;
	

	CourseItemClickListener(CourseCustomView c,TextView textView, int x, int y, int h) {
		courseView = c;
		this.textView = textView;
		posX = x;
		posY = y;
		height = h;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(courseView.context, CourseDetailActivity.class);
		// The TextView's tag must be a ClassScheduleItem, or the cast throws ClassCastException.
		intent.putExtra("item", (ClassScheduleItem)textView.getTag());
		// type is fixed at 1 for every launch from this listener.
		intent.putExtra("type", 1);
		intent.putExtra("x", posX);
		intent.putExtra("y", posY);
		intent.putExtra("h", height);
		courseView.context.startActivity(intent);
	}

}
