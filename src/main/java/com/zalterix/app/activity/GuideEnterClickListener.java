/*
 * When the enter ripple on the guide screen finishes, this listener opens MainActivity and
 * finishes the guide.
 */
package com.zalterix.app.activity;

import android.content.Intent;

import com.zalterix.app.R;
import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

class GuideEnterClickListener implements RippleListener {
	final GuideActivity activity;

	GuideEnterClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRippleFinished(RippleView rippleView) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
		// The push-in and push-out animations replace the default transition and must follow
		// startActivity and finish directly.
		activity.overridePendingTransition(R.anim.activity_push_in,
				R.anim.activity_push_out);

	}
}
