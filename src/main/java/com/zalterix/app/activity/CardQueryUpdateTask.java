/*
 * Runnable posted after CardQueryCallback fills items. It shows queryText only when items is
 * non-empty, then rebinds the adapter with the footer enabled and redraws it.
 */
package com.zalterix.app.activity;

import android.view.View;

// Updates the card list UI
class CardQueryUpdateTask implements Runnable {
    
    final CardQueryCallback owner;

    CardQueryUpdateTask(CardQueryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        if (owner.activity.items.size() == 0) {
            owner.activity.queryText.setVisibility(View.GONE);
        } else {
            owner.activity.queryText.setVisibility(View.VISIBLE);
        }
        owner.activity.adapter.setShowFooter(true);
        owner.activity.adapter.setData(owner.activity.items);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
