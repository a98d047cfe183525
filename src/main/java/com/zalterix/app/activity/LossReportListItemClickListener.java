/*
 * Opens the detail screen for a tapped lost-card row, passing the StudentInfo item and its
 * lossList index. It starts with request code 1, and the detail screen answers with result code 1
 * after a cancel or 2 after an unfreeze.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.StudentInfo;

class LossReportListItemClickListener implements AdapterView.OnItemClickListener
{
    final LossReportListActivity activity;

    LossReportListItemClickListener(LossReportListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Row 0 is skipped and each other row maps to lossList index position - 1; for example,
        // position 3 reads lossList.get(2) and sends "currentpos" 2.
        if (position > 0 && !activity.lossList.isEmpty())
        {
            StudentInfo item = (StudentInfo) activity.lossList.get(position - 1);
            Intent intent = new Intent(activity, LossReportDetailActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("currentpos", position - 1);
            activity.startActivityForResult(intent, 1);
        }
    }
}
