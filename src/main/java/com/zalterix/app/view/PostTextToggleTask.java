/*
 * Runnable that switches PostText between its two collapsedLines states, raising descText's line
 * limit, showing opButton and labelling it with the matching state label. Any other collapsedLines
 * value leaves the view unchanged.
 */
package com.zalterix.app.view;

import android.view.View;

class PostTextToggleTask implements Runnable {

    final PostText textView;

    PostTextToggleTask(PostText t) {
        textView = t;
    }

    @Override
    public void run() {
        if (textView.collapsedLines == 2) {
            // State 2 sets a 100-line limit and moves to state 1.
            textView.descText.setMaxLines(100);
            textView.opButton.setVisibility(View.VISIBLE);
            textView.opButton.setText(textView.stateLabelSecond);
            textView.collapsedLines = 1;
        } else if (textView.collapsedLines == 1) {
            textView.descText.setMaxLines(Integer.MAX_VALUE);
            textView.opButton.setVisibility(View.VISIBLE);
            textView.opButton.setText(textView.stateLabelFirst);
            textView.collapsedLines = 2;
        }

    }

}
