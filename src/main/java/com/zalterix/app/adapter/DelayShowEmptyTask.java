/*
 * Fills in an adapter's empty-state view when run: it finds the info text and image inside the
 * given view and keeps them on the adapter. It writes the adapter's empty message, sets each
 * child's visibility from two adapter flags and forces a redraw. It touches views, so it has to
 * run on the main thread.
 */
package com.zalterix.app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;

class DelayShowEmptyTask implements Runnable {

    private final View emptyView;
    final BaseListAdapter adapter;

    DelayShowEmptyTask(BaseListAdapter baseListAdapter, View view) {
        adapter = baseListAdapter;
        emptyView = view;
    }

    @Override
    public void run() {
        adapter.titleView = (TextView) emptyView.findViewById(R.id.empty_info);
        adapter.headerImage = (ImageView) emptyView.findViewById(R.id.empty_img);
        adapter.titleView.setText(adapter.emptyMessage);
        // The image follows emptyMessageShown and the text follows showFooter; the two flags are
        // read independently.
        if (adapter.emptyMessageShown) {
            adapter.headerImage.setVisibility(View.VISIBLE);
        } else {
            adapter.headerImage.setVisibility(View.GONE);
        }
        if (adapter.showFooter) {
            adapter.titleView.setVisibility(View.VISIBLE);
        } else {
            adapter.titleView.setVisibility(View.GONE);
        }
        adapter.headerImage.invalidate();
        adapter.titleView.invalidate();
        Log.d(adapter.logTag, "delayShowEmpty");
    }
}
