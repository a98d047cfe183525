/*
 * Caches the four text views of an order row; OrderAdapter keeps it as the row view's tag.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class OrderViewHolder {
    final OrderAdapter adapter;
    TextView stnText;
    TextView odnText;
    TextView timeText;
    TextView amountText;

    OrderViewHolder(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }
}
