/*
 * Callback given a ScrollView's new and previous scroll offsets.
 */
package com.zalterix.app.view;

import android.widget.ScrollView;

public interface ScrollViewListener {
	 void onScrollChanged(ScrollView scrollView, int x,
             int y, int oldx, int oldy);
}
