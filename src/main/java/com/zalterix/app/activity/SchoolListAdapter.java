/*
 * Adapter for the school dropdown that lets the base adapter inflate a row only when none is
 * recycled, then writes the DormitoryGroup's name into litem_name itself.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.DormitoryGroup;

import java.util.List;

class SchoolListAdapter extends MySimpleAdapter {
    final QuickRegisterActivity activity;

    SchoolListAdapter(QuickRegisterActivity registerActivity, Activity context, List data,
                      int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        activity = registerActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = super.getView(position, convertView, parent);
        // The name is set on every call, including for recycled rows, because a reused view still
        // holds the text of the position it showed before.
        String name = ((DormitoryGroup) getItem(position)).name;
        ((TextView) convertView.findViewById(R.id.litem_name)).setText(name);
        return convertView;
    }
}
