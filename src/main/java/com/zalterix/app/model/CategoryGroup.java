/*
 * Pairs an integer id with an initially empty raw map that callers fill. The constructor sets only
 * the id.
 */
package com.zalterix.app.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CategoryGroup implements Serializable
{
	public int id = 0;
	public Map items = new HashMap();

	public CategoryGroup(int id){
		this.id = id;
	}
}
