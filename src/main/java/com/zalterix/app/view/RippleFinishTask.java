package com.zalterix.app.view;

class RippleFinishTask implements Runnable {
	final RippleView view;

	RippleFinishTask(RippleView v) {
		view = v;
	}

	@Override
	public void run() {
		view.finishRipple();
	}
}
