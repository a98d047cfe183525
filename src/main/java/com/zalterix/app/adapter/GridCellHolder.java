/*
 * Holds a grid row's eight cell views, in layout_item0 to layout_item7 order, for
 * SelectableGridAdapter to rebind.
 */
package com.zalterix.app.adapter;

import java.util.ArrayList;
import java.util.List;

class GridCellHolder {
	final SelectableGridAdapter owner;
	List cells;

	GridCellHolder(SelectableGridAdapter owner) {
		this.owner = owner;
		this.cells = new ArrayList();
	}
}
