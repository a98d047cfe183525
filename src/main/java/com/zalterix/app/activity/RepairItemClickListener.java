/*
 * Opens RepairDetailActivity for the tapped repair order, passing the ServiceOrder and its list
 * index and expecting a result under request code 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.ServiceOrder;

class RepairItemClickListener implements AdapterView.OnItemClickListener {
    final RepairActivity activity;

    RepairItemClickListener(RepairActivity repairActivity) {
        activity = repairActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Adapter positions are offset by one from repairList: position 0 is ignored and position
        // 3 maps to repairList index 2.
        if ((position <= 0) || (activity.repairList.isEmpty()))
            return;
        ServiceOrder order = (ServiceOrder) activity.repairList.get(position - 1);
        Intent intent = new Intent(activity, RepairDetailActivity.class);
        intent.putExtra("item", order);
        intent.putExtra("currentpos", position - 1);
        activity.startActivityForResult(intent, 1);
    }
}
