/*
 * Loads the term list into blocks, then picks the first term as currentTerm, stores it under
 * current_term, applies it and requests the week schedule. With no array or an empty one, blocks
 * ends up empty and none of these follow-up steps run.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.SchoolTerm;
import com.zalterix.app.utils.PrefUtil;

import org.json.JSONArray;

// 获取学期信息
class CourseTermResponse extends JsonRequest {

    final CourseActivity activity;

    CourseTermResponse( CourseActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        activity.logDebug( "getClassSchoolTerm json = " + json );
        // Clearing first keeps terms from an earlier reply out of the list.
        activity.blocks.clear();
        JSONArray array = json.optJSONArray( "classScheduleItems" );
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element becomes a SchoolTerm in reply order, so index 0 below is the first
                // term the reply lists.
                SchoolTerm st = new SchoolTerm( array.optJSONObject( i ) );
                activity.blocks.add( st );
            }

            if (!activity.blocks.isEmpty()) {
                // The first term becomes current and is saved under current_term before it is
                // applied. Only then does requestWeekSchedule run.
                activity.currentTerm = ( SchoolTerm ) activity.blocks.get( 0 );// 默认选择第一个
                PrefUtil.putPreference( "current_term", activity.currentTerm.toJson()
                        .toString() );
                // 应用选择项
                activity.applyTerm( activity.currentTerm );
                activity.requestWeekSchedule();
            }
        }
    }
}
