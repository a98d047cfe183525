/*
 * Shows a read-only view of one order, either goods or service. onCreate binds the views and reads
 * orderId and orderType from the intent. It posts getOrderDetailInfo only when orderId is
 * non-empty. showOrderDetail then receives the parsed OrderDetailInfo, picks the list adapter by
 * orderType and fills the contact fields. Any orderType other than 1 or 3 leaves the list without
 * an adapter.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.OrderGoodsAdapter;
import com.zalterix.app.adapter.OrderServiceAdapter;
import com.zalterix.app.model.OrderDetailInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderDetailShowActivity extends BaseActivity{

    ListView listView;
    TextView nameView;
    TextView telView;
    TextView dormRoomView;
    TextView schoolView;
    TextView descView;
    TextView dormNoView;

    OrderGoodsAdapter goodsAdapter;
    OrderServiceAdapter serviceAdapter;

    List goodsList = new ArrayList();
    List serviceList = new ArrayList();
    int totalPrice = 0;
    private List selectedList = new ArrayList();
    private PopupWindow popupWindow = null;
    int orderType;
    OrderDetailInfo orderDetail = new OrderDetailInfo();

    /**
     * Null or empty item lists from the response leave the current list in place, which starts as
     * an empty list, so the adapter is never handed null.
     */
    static void showOrderDetail(OrderDetailShowActivity activity, OrderDetailInfo info) {
        // Type 3 is the service-order case; type 1 below is the goods-order case.
        if (activity.orderType == 3) {
            if (info.serviceItems != null && !info.serviceItems.isEmpty()) {
                activity.serviceList = info.serviceItems;
            }
            activity.serviceAdapter = new OrderServiceAdapter(activity);
            activity.serviceAdapter.items = activity.serviceList;
            activity.listView.setAdapter(activity.serviceAdapter);
        }
        if (activity.orderType == 1) {
            if (info.goodsItems != null && !info.goodsItems.isEmpty()) {
                activity.goodsList = info.goodsItems;
            }
            activity.goodsAdapter = new OrderGoodsAdapter(activity);
            activity.goodsAdapter.items = activity.goodsList;
            activity.listView.setAdapter(activity.goodsAdapter);
        }
        // Text fields are filled for every order type, including ones that got no list adapter.
        activity.nameView.setText(info.name);
        activity.telView.setText(info.tel);
        activity.schoolView.setText(info.school);
        activity.dormRoomView.setText(info.dormRoom);
        activity.dormNoView.setText(info.dormNo);
        activity.descView.setText(info.desc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_order_detail_show_layout);
        setTitleText("订单详情");
        listView = (ListView) findViewById(R.id.lstv);
        nameView = (TextView)findViewById(R.id.name);
        telView = (TextView)findViewById(R.id.tel);
        dormRoomView = (TextView)findViewById(R.id.dorm_room);
        schoolView = (TextView)findViewById(R.id.school);
        dormNoView = (TextView)findViewById(R.id.dorm_no);
        descView = (TextView)findViewById(R.id.desc);

        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        // -1 is used when the extra is absent, and it matches neither adapter branch.
        orderType = intent.getIntExtra("orderType", -1);
        try {
            params.put("orderId", orderId);
            // typeId is sent as a string, while orderType is kept as an int.
            params.put("typeId", String.valueOf(orderType));
            params.put("location", "order_detailInfo$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // params is filled even when orderId is empty, but the request only goes out when there is
        // an id.
        if(!TextUtils.isEmpty(orderId))
        {
            OrderDetailTask  task = new OrderDetailTask(this);
            task.post("getOrderDetailInfo", params);
        }

    }
}
