/*
 * Callback told which RippleView has finished its ripple.
 */
package com.zalterix.app.view;

public interface RippleListener {
	void onRippleFinished(RippleView view);
}
