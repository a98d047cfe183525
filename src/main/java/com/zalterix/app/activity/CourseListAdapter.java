/*
 * Adapter rows for school terms: each row's litem_name text is set to the SchoolTerm's name. The
 * base getView builds a new row only when no recycled view is passed in; a recycled view is reused
 * and only has its text reset.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.SchoolTerm;

import java.util.List;
import java.util.Map;

    class CourseListAdapter extends MySimpleAdapter {

        final CourseListActivity activity;

        CourseListAdapter( CourseListActivity activity, Activity context, List<? extends Map<String, ?>> data, int resource, String[] from,
                int[] to ) {
            super( context, data, resource, from, to );
            this.activity = activity;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            if (null == convertView) {
                // Every item must be a SchoolTerm, or the cast below throws ClassCastException.
                convertView = super.getView( position, convertView, parent );
            }
            SchoolTerm term = ( SchoolTerm ) getItem( position );
            String name = term.name;
            TextView text = ( TextView ) convertView.findViewById( R.id.litem_name );
            text.setText( name );
            return convertView;
        }
    }
