/*
 * Opens MarketDetailActivity for a tapped post, passing its id and title plus the market type,
 * with request code 1 so the result returns to MarketActivity.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.PostItem;

class MarketItemClickListener implements AdapterView.OnItemClickListener
{
    final MarketActivity activity;

    MarketItemClickListener(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Row 0 is skipped and each other row maps to items index position - 1; for example,
        // position 1 reads items.get(0).
        if (position > 0 && !activity.items.isEmpty())
        {
            PostItem item = (PostItem) activity.items.get(position - 1);
            Intent intent = new Intent(activity, MarketDetailActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.title);
            intent.putExtra("type", activity.type);
            activity.startActivityForResult(intent, 1);
        }
    }
}
