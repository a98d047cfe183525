/*
 * Searches on every text change: each change calls searchSchedules with 1, the current term and
 * the whole current text. The last argument is true when filterLayout is visible and false
 * otherwise; the before- and after-change hooks do nothing.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

    // 关键字搜索文本监听
class CourseSearchTextWatcher implements TextWatcher {

        final CourseListActivity activity;

        CourseSearchTextWatcher( CourseListActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged( Editable editable ) {

        }

        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count ) {
            if (activity.filterLayout.getVisibility() == View.VISIBLE) {
                // The two branches differ only in that flag, so a search for "math" while the
                // filter is hidden passes false.
                activity.searchSchedules( 1, activity.term, String.valueOf( s ), true );
            } else {
                activity.searchSchedules( 1, activity.term, String.valueOf( s ), false );
            }
        }
    }
