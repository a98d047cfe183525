/*
 * Holds one bath card record read from a JSON object with snake_case keys such as bath_card_id.
 * Each missing key leaves an empty string, because optString falls back to "".
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BathCardInfo implements Serializable
{
	public String studentId = "";
	public String bathCardId = "";
	public String cardName = "";
	public String accountId = "";

	public BathCardInfo(JSONObject obj) {
		this.studentId = obj.optString("student_id");
		this.bathCardId = obj.optString("bath_card_id");
		this.cardName = obj.optString("card_name");
		this.accountId = obj.optString("account_id");
	}
}
