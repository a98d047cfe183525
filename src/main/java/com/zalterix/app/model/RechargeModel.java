package com.zalterix.app.model;

import java.io.Serializable;

/**
 * The wallet top-up being prepared: the chosen amount and the paying user.
 */
public class RechargeModel implements Serializable {
	public String userId = "";
	public String userName = "";
	public String phone = "";
	private int amount = 0;

	/**
	 * In hundredths of a yuan, as RechargeBean keeps its amount.
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * Takes whole yuan (a tile's value).
	 */
	public void setAmount(int yuan) {
		this.amount = yuan * 100;
	}
}
