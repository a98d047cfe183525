/*
 * Global layout listener that, on its first call, stores the measured width of customLayout as
 * columnOffset and a seventh of it as cellWidth in CourseCustomView.
 */
package com.zalterix.app.view;

import android.util.Log;
import android.view.ViewTreeObserver;

class CourseLayoutListener implements  ViewTreeObserver.OnGlobalLayoutListener {
	final CourseCustomView courseView;
	boolean firstLayout;
	
	CourseLayoutListener(CourseCustomView c){
		courseView = c;
		firstLayout = true;
	}
	@Override
	public void onGlobalLayout() {
		// measure the column widths only on the first layout pass
		if(firstLayout){
			firstLayout = false;
			courseView.columnOffset = courseView.customLayout.getMeasuredWidth();
			// Integer division drops the remainder: a width of 1000 gives cellWidth 142, leaving 6
			// px unassigned.
			courseView.cellWidth = (courseView.columnOffset ) / 7;
			Log.d("JshopCustomView", "screenWidth = " + courseView.columnOffset
					+ "singleWidth = " + courseView.cellWidth);
		}
		
	}

}
