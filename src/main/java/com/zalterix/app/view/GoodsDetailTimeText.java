/*
 * A TextView countdown that, as a Runnable, reposts itself every second to decrement its days,
 * hours, minutes and seconds and show hours:minutes:seconds. When days drops below zero, it sends
 * handler a message chosen by countdownType.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时的textView，每秒更新text的信息
 * 
 * 
 */
public class GoodsDetailTimeText extends TextView implements Runnable {
	/** 倒计时的类型 */
	private int countdownType;
	/** 剩余秒数 */
	private long seconds;
	/** 剩余分钟数 */
	private long minutes;
	/** 剩余小时数 */
	private long hours;
	/** 剩余天数 */
	private long days;

	/** 是否正在运行 */
	private boolean isRunning = false;
	/** 倒计时结束时接收通知的handler */
	private Handler handler;
	/**是否抢购结束*/
	private Boolean rushEnded=false;
	

	public GoodsDetailTimeText(Context context) {
		super(context);
	}

	public GoodsDetailTimeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsDetailTimeText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * 秒自减，并判断倒计时是否结束，进而对外广播
	 * 
	 */
	private void decrementCountdown() {
		// Each unit borrows from the next; for example, 1 h 0 min 0 s becomes 0 h 59 min 59 s, and
		// from all zeros days reaches -1, ending the count.
		seconds--;// 秒-1 判断是否<0 如果<0 则分钟-1 如上
		if (seconds < 0) {
			minutes--;
			seconds = 59;
			if (minutes < 0) {
				minutes = 59;
				hours--;
				if (hours < 0) {
					hours = 23;
					days--;
					if (days < 0) {
						isRunning = false;
						if (countdownType == 1) {
							handler.sendEmptyMessage(8738);
						} else if (countdownType == 2) {
							handler.sendEmptyMessage(13107);
						}
					}
				}
			}
		}
	}

	@Override
	public void run() {
		isRunning = true;
		// With rushEnded set, the label is shown and nothing is reposted, so the ticking stops.
		if (rushEnded) {
			this.setText("抢 购 结 束");	
			return;
		}
		decrementCountdown();
		String tmp = "";
		// Days are not shown; after the end, ticks continue and show 00:00:00.
		if (days < 0) {
			tmp = "00:00:00";
		} else {
			tmp = "";
			if (hours < 10) {
				tmp += "0" + hours;
			} else {
				tmp += hours;
			}
			if (minutes < 10) {
				tmp += ":0" + minutes;
			} else {
				tmp += ":" + minutes;
			}
			if (seconds < 10) {
				tmp += ":0" + seconds;
			} else {
				tmp += ":" + seconds;
			}
		}
		this.setText(tmp);
		postDelayed(this, 1000);
	}

}
