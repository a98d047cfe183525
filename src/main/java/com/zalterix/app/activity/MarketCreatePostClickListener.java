/*
 * Opens CreatePostActivity for a new post, passing the market's type under "mType" with request
 * code 0 so the result returns to MarketActivity.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class MarketCreatePostClickListener implements View.OnClickListener
{
    final MarketActivity activity;

    MarketCreatePostClickListener(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, CreatePostActivity.class);
        intent.putExtra("mType", activity.type);
        activity.startActivityForResult(intent, 0);
    }
}
