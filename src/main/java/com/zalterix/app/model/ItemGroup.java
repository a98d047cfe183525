/*
 * Named group of ReportInfo entries; both fields stay null until a caller sets them.
 */
package com.zalterix.app.model;

import java.io.Serializable;
import java.util.List;

public class ItemGroup implements Serializable
{
	public String name;
	public List<ReportInfo> items;
}
