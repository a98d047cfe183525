/*
 * Passes a like tap on a row to the adapter together with that row's holder, dropping clicks that
 * AppHelper.isClickTooFast reports as too fast.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class PraiseClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;
    private final CommunityViewHolder holder;

    PraiseClickListener(CommunityAdapter outer, CommunityViewHolder holder) {
        adapter = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!AppHelper.isClickTooFast()) {
            adapter.onPraiseClick(view, holder);
        }
    }
}
