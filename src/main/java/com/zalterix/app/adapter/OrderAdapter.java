/*
 * Binds recharge records into list rows through a cached view holder, filling in each record's
 * time, student number, order id and amount.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.RechargeRecord;

public class OrderAdapter extends BaseListAdapter {

    public OrderAdapter(Context context, int i) {
        super(context, i);
    }

    public View getPlainView(int i, View view, ViewGroup viewGroup) {
        return super.getView(i, view, viewGroup);
    }

    public View getOrderView(int i, View view, ViewGroup viewGroup) {
        final OrderViewHolder holder;
        // The row is reused only when its tag already holds an OrderViewHolder; otherwise the base
        // row is built and its four text views are found once.
        if (view == null || view.getTag() == null) {
            holder = new OrderViewHolder(this);
            view = super.getView(i, view, viewGroup);
            holder.stnText = ((TextView) view.findViewById(R.id.stn_text));
            holder.odnText = ((TextView) view.findViewById(R.id.odn_text));
            holder.timeText = ((TextView) view.findViewById(R.id.time_text));
            holder.amountText = ((TextView) view.findViewById(R.id.amout_text));
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }
        RechargeRecord item = (RechargeRecord) getItem(i);
        holder.timeText.setText(item.time);
        // Student number, order id and amount are shown behind fixed label prefixes; the amount is
        // appended as is, without formatting.
        holder.stnText.setText("学号：" + item.studentNo);
        holder.odnText.setText("订单号：" + item.id);
        holder.amountText.setText("￥" + item.amount);
        return view;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // isDataEmpty picks between the empty-state view and an order row.
        if (isDataEmpty()) {
            return getPlainView(i, view, viewGroup);
        }
        return getOrderView(i, view, viewGroup);
    }
}
