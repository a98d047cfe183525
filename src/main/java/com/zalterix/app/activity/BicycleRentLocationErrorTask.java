/*
 * Runnable that shows a short toast through the BicycleRentResponse's activity, saying the rental
 * locations could not be fetched and to try again later.
 */
package com.zalterix.app.activity;

class BicycleRentLocationErrorTask implements Runnable
{
	final BicycleRentResponse outer;
	BicycleRentLocationErrorTask(BicycleRentResponse attachTo)
	{
		outer = attachTo;
	}
	
	public void run() {
		outer.activity.showShortToast("获取租车地点失败,请稍后重试");

	}

}
