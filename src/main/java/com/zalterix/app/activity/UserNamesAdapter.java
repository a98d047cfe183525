/*
 * Adapter for the login screen's remembered-name drop-down. Each row shows a name string and a
 * delete button, whose UserNameDeleteClickListener carries that row's name back to LoginActivity.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;

import java.util.List;

/**
 * Rows of the remembered user names: the name and a button that forgets it.
 */
class UserNamesAdapter extends MySimpleAdapter {
	final LoginActivity activity;

	UserNamesAdapter(LoginActivity loginActivity, Activity context, List data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		activity = loginActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new row comes from the superclass. A recycled row is rebound here, so the name
		// and a new delete listener for this position's name are set on every call.
		if (convertView == null)
			convertView = super.getView(position, convertView, parent);
		String name = (String) getItem(position);
		((TextView) convertView.findViewById(R.id.login_selector_name)).setText(name);
		convertView.findViewById(R.id.login_selector_delete).setOnClickListener(
				new UserNameDeleteClickListener(activity, name));
		return convertView;
	}
}
