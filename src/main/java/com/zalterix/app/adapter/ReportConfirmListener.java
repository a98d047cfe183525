/*
 * Handles the dialog's confirm button by reporting the post at the adapter's clickedPosition. It
 * then raises that row's report count and refreshes the list without waiting for the answer.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

class ReportConfirmListener implements View.OnClickListener {
    private final NormalDialog dialog;
    final JobAdapter owner;

    ReportConfirmListener(JobAdapter jobAdapter, NormalDialog normalDialog) {
        owner = jobAdapter;
        dialog = normalDialog;
    }

    @Override
    public void onClick(View view) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", ((PostItem) owner.getItem(owner.clickedPosition)).id);
            jSONObject.put("location", "job_reportPost$value$");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building the JSON failed, and its answer only shows a toast.
        new ReportPostCallback(this).post("reportPost", jSONObject);
        ((PostItem) owner.items.get(owner.clickedPosition)).reportCount++;
        owner.notifyDataSetChanged();
        dialog.dismiss();
    }
}
