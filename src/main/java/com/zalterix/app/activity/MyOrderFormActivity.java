/*
 * Lists the user's orders in a pull-to-refresh list, filtered by an order type and a status chosen
 * from two drop-down popups. loadOrders stores the filters, writes them with a location key and a
 * page number into params, and posts one OrderFormRequest. A reload returns to page 1 and empties
 * both the list and the adapter; otherwise the page number advances. onCreate builds the list and
 * the two menu adapters and posts the status/type list and app code requests, and onResume reloads
 * with the current filters.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.MySimpleAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.OrderFormAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderFormActivity extends BaseActivity
{
	private final String TAG = "MyOrderForm";
	  View typeView;
	  View statusView;
	  /**
	   * Current filters, defaulting to type 1 and status 0; onResume reloads with them.
	   */
	  public int orderType = 1;
	  public int orderStatus = 0;
	  int pageNum = 1;
  List typeList = new ArrayList();
  
  List statusList = new ArrayList();
  /**
   * The adapter uses this same list as its items, so clearing it on reload also empties the list
   * on screen.
   */
  List orders = new ArrayList();
  OrderFormAdapter orderAdapter;
  TextView typeText;
  TextView statusText;
  ImageView typeIcon;
  ImageView statusIcon;
  /**
   * Shared by both popups, so it holds whichever popup was shown last.
   */
  PopupWindow popupWindow;
  PullToRefreshListView orderList;
  MySimpleAdapter typeAdapter;
  MySimpleAdapter statusAdapter;
  
  
  // source: 1 按类型筛选, 2 按状态筛选, 其它为我的订单列表
  final void loadOrders(int orderType, int orderStatus, boolean reload, int source) {
	  // The filters are stored so that onResume can repeat them. Values go into the shared
	  // params rather than a new object, so any keys already in it are sent as well.
	  this.orderType = orderType;
	  this.orderStatus = orderStatus;
	  try
      {
        params.put("typeId", this.orderType);
        params.put("statusId", this.orderStatus);
        // Any source other than 1 or 2, such as the 3 passed by onResume, uses the order list
        // location with no suffix.
        if (source == 1)
        {
          params.put("location", "order_classifyOrderForm$value$" + this.orderType);

        }
        else if (source == 2)
        {
          params.put("location", "order_stateOrderForm$value$" + this.orderStatus);
        }
        else
        {
          params.put("location", "order_mineOrderFormList$value$");
        }
        // From pageNum 3, a reload sends page 1 and a load-more sends page 4.
        if (reload)
        {
          this.pageNum = 1;
          orders.clear();

          orderAdapter.reset();
        }
        else
        {
          this.pageNum += 1;
        }
        params.put("pageNum", this.pageNum);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      // OrderFormRequest handles the reply.
      new OrderFormRequest(this).post("getOrderFormList", params);
  }

  // 弹出订单类型选择框
  void showTypePopup() {
    // The arrow icon changes to fold_up while the popup is open.
    typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.fold_up));
    View popView = ImageUtil.inflate(R.layout.yxt_order_type_pop, null, false);
    ListView popList = (ListView)popView.findViewById(R.id.order_type_list);
    popList.setAdapter(typeAdapter);
    popList.setOnItemClickListener(new OrderTypeItemListener(this));
    WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
    // The popup is half the screen width and opens 1 dp below the type bar; the background
    // drawable together with setOutsideTouchable lets a tap outside close it.
    popupWindow = new PopupWindow(popView, wm.getDefaultDisplay().getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(new OrderTypeDismissListener(this));
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setFocusable(true);
    popupWindow.showAsDropDown(typeView, 0, DPIUtil.dip2px(1.0F));
  }

  // 弹出订单状态选择框
  void showStatusPopup() {
    statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.fold_up));
    View popView = ImageUtil.inflate(R.layout.yxt_order_type_pop, null, false);
    ListView popList = (ListView)popView.findViewById(R.id.order_type_list);
    popList.setAdapter(statusAdapter);
    popList.setOnItemClickListener(new OrderStatusItemListener(this));
    WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
    // Built like the type popup, but 10 px narrower and anchored below the status bar.
    popupWindow = new PopupWindow(popView, wm.getDefaultDisplay().getWidth() / 2 - 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(new OrderStatusDismissListener(this));
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setFocusable(true);
    popupWindow.showAsDropDown(statusView, 0, DPIUtil.dip2px(1.0F));
  }

  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(ImageUtil.inflate(R.layout.yxt_myorder_activity,null));
    
    setTitleText("我的订单");
	
    showLeftButton();

    
    
    typeView = findViewById(R.id.order_type);
    typeView.setOnClickListener(new OrderTypeClickListener(this));
    statusView = findViewById(R.id.order_status);
    statusView.setOnClickListener(new OrderStatusClickListener(this));
    typeText = (TextView)findViewById(R.id.order_type_text);
    statusText = (TextView)findViewById(R.id.order_status_text);
    typeIcon = (ImageView)findViewById(R.id.order_type_icon);
    statusIcon = (ImageView)findViewById(R.id.order_status_icon);
    orderList = (PullToRefreshListView)findViewById(R.id.lstv);
    orderList.setOnItemClickListener(new OrderItemClickListener(this));
    orderAdapter = new OrderFormAdapter(this);
    // The adapter shares the orders list that loadOrders clears and fills.
    orderAdapter.items = orders;
    orderAdapter.setOrderType(orderType);
    orderList.setAdapter(orderAdapter);
    // Pulling from either end of the list triggers OrderRefreshListener.
    orderList.setMode(PullToRefreshBase.Mode.BOTH);
    orderList.setOnRefreshListener(new OrderRefreshListener(this));
    
    // Both menu adapters start with empty from/to arrays over the type and status lists.
    typeAdapter = new OrderTypeMenuAdapter(this, this, typeList, new String[0], new int[0]);
    statusAdapter = new OrderStatusMenuAdapter(this, this, statusList, new String[0], new int[0]);
    
    // Each request gets its own new params object.
    params = new JSONObject();
    try {
              params.put("location", "order_statusTypeList$value$");
     } catch (JSONException e1) {
              e1.printStackTrace();
     }
    new OrderStatusTypeRequest(this).post("getOrderStatusTypeList", params);
    params = new JSONObject();
    try {
		params.put("code","ddlx");
              params.put("location", "order_appCode$value$");
     } catch (JSONException e1) {
              e1.printStackTrace();
     }
    // 筛选调接口
    new AppCodeRequest(this).post("getAppCodeList", params);
  }
  
  @Override
  public void onResume() {
	  // 每次重新获得焦点, 都刷新订单列表数据
	  loadOrders(orderType, orderStatus, true, 3);
	  // onResume also runs after onCreate, so the first page of orders is requested here too.
	  super.onResume();
  }
}
