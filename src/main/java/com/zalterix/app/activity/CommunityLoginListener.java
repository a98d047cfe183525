/*
 * Opens LoginActivity for a result with request code 1, distinct from the create-post request code
 * 0. It also sets the loginResendFlag extra to 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

// Login button clicked
class CommunityLoginListener implements View.OnClickListener {
    
    final CommunityActivity activity;
    
    CommunityLoginListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("com.zalterix:loginResendFlag", 1);
        activity.startActivityForResult(intent, 1);
    }
}
