/*
 * Holds the state icon, state text, phone, name and time views of one RepairAdapter row for reuse.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RepairViewHolder {
		final RepairAdapter owner;
		ImageView stateIcon;
		TextView stateText;
		TextView phoneNum;
		TextView repairName;
		TextView repairTime;
		
		RepairViewHolder(RepairAdapter repairAdapter) {
			owner = repairAdapter;
		}
	}
