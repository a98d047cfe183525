/*
 * Plain key, value and extra string triple with no parsing; all fields start null.
 */
package com.zalterix.app.model;

import java.io.Serializable;

public class ReportInfo implements Serializable
{
	public String key;
	public String value;
	public String extra;
}
