/*
 * Caches one job row's child views so getJobView looks them up only when the row is first built;
 * the adapter stores it as the row view's tag.
 */
package com.zalterix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

class JobViewHolder {
    ImageView userIcon;
    ImageView vipIcon;
    TextView nameText;
    TextView dateText;
    EmojiconTextView contentText;
    EmojiconTextView titleText;
    TextView reportNum;
    View reportLayout;
    TextView discussNum;
    View discussLayout;
    final JobAdapter adapter;
    /**
     * Holds the three thumbnail ImageViews in display order.
     */
    ArrayList jobImages;
    View picContent;

    public JobViewHolder(JobAdapter jobAdapter, ArrayList arrayList) {
        adapter = jobAdapter;
        jobImages = arrayList;
    }
}
