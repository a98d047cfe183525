/*
 * Opens MarketDetailActivity for the row whose index is in the tapped view's tag, passing the post
 * id, the adapter's type and a fixed "disscuss" marker. It is started for result with request code
 * 1, so the adapter's context must be a MarketActivity or the cast throws ClassCastException.
 */
package com.zalterix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zalterix.app.activity.MarketActivity;
import com.zalterix.app.activity.MarketDetailActivity;
import com.zalterix.app.model.PostItem;

class MarketDetailClickListener implements View.OnClickListener {
    final MarketAdapter owner;

    MarketDetailClickListener(MarketAdapter marketAdapter) {
        owner = marketAdapter;
    }

    @Override
    public void onClick(View view) {
        PostItem item = (PostItem) owner.getItem(owner.getPosition(view));
        Intent intent = new Intent(owner.context, MarketDetailActivity.class);
        intent.putExtra("type", owner.type);
        intent.putExtra("id", item.id);
        intent.putExtra("disscuss", "disscuss");
        ((MarketActivity) owner.context).startActivityForResult(intent, 1);
    }
}
