/*
 * List adapter for CourseActivity that shows each item, cast to a String, in the litem_name text
 * view.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;

import java.util.List;

class CourseAdapter extends MySimpleAdapter {

    final CourseActivity activity;
    
    CourseAdapter(CourseActivity activity, Activity context, List data, int textViewResourceId, String[] from, int[] to) {
        super(context, data, textViewResourceId, from, to);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The superclass inflates a row only when no recycled view is offered. A recycled row is
        // reused and only has its text reset, so every row must contain litem_name.
        if (null == view) {
            view = super.getView(position, view, parent);
        }
        // Items must be Strings; any other type fails the cast.
        String itemValue = (String)getItem(position);
        TextView result = (TextView) view.findViewById(R.id.litem_name);
        result.setText(itemValue);
        return view;
    }    
}
