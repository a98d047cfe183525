/*
 * Applies a tapped term. It shows the term's name in changeTermText, saves its JSON under
 * current_term, makes it the activity's term, reloads schedules for it and closes the term popup.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.R;
import com.zalterix.app.model.SchoolTerm;
import com.zalterix.app.utils.PrefUtil;

    // 选择学期
class CourseTermClickListener implements AdapterView.OnItemClickListener {

        final CourseListActivity activity;

        CourseTermClickListener( CourseListActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
            // position indexes termOptions directly, so the list shown in the popup must match
            // termOptions in order.
            activity.changeTermText.setText( activity.getString( R.string.yxt_term_info,
                    ( ( SchoolTerm ) activity.termOptions.get( position ) ).name ) );

            // 选择的学期保存一下
            PrefUtil.putPreference( "current_term", ( ( SchoolTerm ) activity.termOptions.get( position ) )
                    .toJson().toString() );
            // term is assigned before loadSchedules, so the reload uses the newly chosen term.
            activity.term = ( SchoolTerm ) activity.termOptions.get( position );
            // 重新获取对应学期内的课程表
            activity.loadSchedules( 1, activity.term, true );
            // 关闭选择学期小弹框
            if (null != activity.termPopup) {
                activity.termPopup.dismiss();
                // Setting termPopup to null makes the null check skip dismissal on a later tap.
                activity.termPopup = null;
            }
        }
    }
