package com.zalterix.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A placed order as getOrderDetailInfo returns it: its goods or service lines and the delivery
 * details.
 */
public class OrderDetailInfo implements Serializable {
	public List goodsItems = new ArrayList();
	public List serviceItems = new ArrayList();
	public String name = "";
	public String tel = "";
	public String school = "";
	public String dormRoom = "";
	public String dormNo = "";
	public String desc = "";
}
