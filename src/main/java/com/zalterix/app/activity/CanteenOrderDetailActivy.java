/*
 * Builds an order from the cart items passed in the intent. It totals their prices, prefills the
 * contact and dormitory fields from the user profile, and offers a drop-down of dormitory names
 * from cached school info or from a server request. On submit it first sends any fields that were
 * empty in the profile, then checks that all required fields are filled and posts the completed
 * OrderInfo. Clicks are ignored while AppHelper reports them as too fast.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.user.LoginUser;
import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.OrderItemAdapter;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.bean.OrderInfo;
import com.zalterix.app.bean.OrderRequest;
import com.zalterix.app.model.DormitoryGroup;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.PrefUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页面
 *
 */
public class CanteenOrderDetailActivy extends BaseActivity
        implements View.OnClickListener {
    /**
     * Built fresh on each submit and holds only the profile fields that were missing.
     */
    private OrderRequest orderRequest;
    private ListView orderListView;
    /** 商品列表适配器 */
    private OrderItemAdapter orderItemAdapter;
    /**提交按钮*/
    private TextView submitButton;
    /** 总金额 */
    private TextView sumText;
    /** 运送费用 */
    private TextView transportText;
    /** 姓名 */
    private EditText nameEdit;
    /** 手机号码 */
    private EditText telEdit;
    /** 宿舍房间号 */
    TextView dormRoomText;
    /** 学校名称 */
    private TextView schoolText;
    /** 宿舍楼 */ 
    private EditText dormNoEdit;
    /** 备注 */
    private EditText descEdit;
    /** 收货地址下拉图标 */  
    ImageView rightIcon;
    /** 收货地址列表 */  
    List addressNames = new ArrayList();
    /** 订单信息 */
    OrderInfo orderInfo;
    /** 商品列表 */
    private List itemsList = new ArrayList();
    /** 学校信息 */
    DormitoryGroup schoolInfo;
    /** 总金额 */
    int totalPrice = 0;
    /** 地址下拉框 */
    PopupWindow addressPopup = null;

    /**
     * Static so classes holding the activity can close the dormitory drop-down. It acts only when
     * the field is non-null and clears it afterwards, so repeated calls do nothing.
     */
    static void dismissAddressPopup(CanteenOrderDetailActivy activity) {
        if (activity.addressPopup != null) {
            activity.addressPopup.dismiss();
            activity.addressPopup = null;
        }
    }

    @Override
    public void onClick(View view) {
        // The whole handler is skipped for clicks that AppHelper reports as too fast.
        if(!AppHelper.isClickTooFast()) {
            JSONObject requestParam = null;
            BitmapDrawable drawable = null;
            switch(view.getId()) {
            case R.id.right_icon:
                ListView addressLstv = null;
                // With no dormitory names loaded, the icon does nothing.
                if(!addressNames.isEmpty())
                {
                    rightIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
                    View dropView = ImageUtil.inflate(R.layout.login_save_user_names, null, false);
                    addressLstv = (ListView)dropView.findViewById(R.id.login_save_user_name_listview);
                    AddressListAdapter stringAdapter = new AddressListAdapter(
                            this,this, addressNames, new String[0], new int[0]);
                    addressLstv.setAdapter(stringAdapter);
                    addressLstv.setOnItemClickListener(new AddressItemClickListener(this));
                    // A full-width popup anchored 1 dp below the room field; the background
                    // drawable lets outside touches close it.
                    addressPopup = new PopupWindow(dropView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    addressPopup.setOutsideTouchable(true);
                    addressPopup.setOnDismissListener(new AddressDismissListener(this));
                    drawable = new BitmapDrawable();
                    addressPopup.setBackgroundDrawable(drawable);
                    addressPopup.setFocusable(true);
                    addressPopup.showAsDropDown(dormRoomText, 0, DPIUtil.dip2px(1));
                }
                break;
            case R.id.order_submit:
                orderRequest=new OrderRequest();
                boolean hasChange = false;
                // Each empty profile value is taken from what the user typed and flagged with "1".
                // Fields already in the profile are left out of the request.
                if(TextUtils.isEmpty(UserProfile.getRealname())) {//判断用户姓名
                    orderRequest.userName = getTextOf(nameEdit);
                    orderRequest.userNameFlag = "1";
                    hasChange = true;//数据发生改变
                }
                if(TextUtils.isEmpty(UserProfile.getPhone())) {//判断用户电话
                    orderRequest.tel = getTextOf(telEdit);
                    orderRequest.telFlag = "1";
                    hasChange = true;//数据发生改变
                }
                if(TextUtils.isEmpty(UserProfile.getRoomAddrNo())) {//判断用户宿舍楼
                    orderRequest.dormNo = getTextOf(dormNoEdit);
                    orderRequest.dormNoFlag = "1";
                    hasChange = true;//数据发生改变
                }
                if(TextUtils.isEmpty(UserProfile.getRoomAddr())) {//判断用户宿舍房间号
                    orderRequest.dormRoom = getTextOf(dormRoomText);
                    orderRequest.dormRoomFlag = "1";
                    hasChange = true;//数据发生改变
                }
                // One update request covers all missing fields. It is sent before the validation
                // below and independently of it, so it goes out even when the order fails the
                // checks.
                if(hasChange) {
                    requestParam = orderRequest.toJson();
                    requestParam.toString();
                    new UserInfoUpdateTask(this).post("updateUserInfo",
                            requestParam);
                }
                
                boolean check=false;
                // check becomes true only if every call returns false. Because && stops at the
                // first call that returns true, later fields are not checked on that click.
                if(!checkEmptyWithError(nameEdit,"不能为空") && !checkEmptyWithError(telEdit,"不能为空") && !checkEmptyWithError(schoolText,"不能为空")
                        &&!checkEmptyWithError(dormNoEdit,"不能为空") && !checkEmptyWithError(dormRoomText,"不能为空")) {
                    check=true;
                }
                if(check) {
                    //填充
                    orderInfo.name = getTextOf(nameEdit);
                    orderInfo.tel = getTextOf(telEdit);
                    orderInfo.dormNo = getTextOf(dormNoEdit);
                    orderInfo.dormRoom = getTextOf(dormRoomText);
                    orderInfo.school = getTextOf(schoolText);
                    orderInfo.desc = getTextOf(descEdit);
                    // totalPrice is the sum computed in onCreate; it is not recomputed here.
                    orderInfo.totalPrice = totalPrice;
                    requestParam = orderInfo.toJson();
                    new OrderCheckTask(this).post("checkDishesOrder", requestParam);
                }
                break;
            default:break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_order_detail_layout);
        setTitleText("订单详情");
        orderInfo = new OrderInfo();
        Intent intent = getIntent();
        // Without the extra, itemsList stays an empty list and orderInfo.items is not set, so the
        // total is 0.
        if(intent.getSerializableExtra("orderitems")!=null) {
            itemsList = (List)intent.getSerializableExtra("orderitems");
            orderInfo.items = itemsList;
        }
        orderItemAdapter = new OrderItemAdapter(this);
        orderItemAdapter.items =itemsList;
        // Members (flag 1) pay memberPrice and others pay price. Example: counts 2 and 1 at prices
        // 1250 and 800 give 3300.
        for (CartItem object : (List<CartItem>)orderItemAdapter.items) {
            if(UserProfile.getMemberFlag() == 1) {
                totalPrice += (object.count*object.memberPrice);
            } else {
                totalPrice += (object.count*object.price);
            }
        }
    
        // Cached school info is parsed into the dormitory list, and a parse error is ignored,
        // leaving addressNames empty. With no cache, the school info is requested for the
        // logged-in user's id.
        String schoolInfoJson = PrefUtil.getPreference("getSchoolInfo");//获得地址
        if(!TextUtils.isEmpty(schoolInfoJson)) {
            JSONObject response;
            try {
                response = new JSONObject(schoolInfoJson);
                schoolInfo = new DormitoryGroup(response);
                addressNames = schoolInfo.dormitories;
            } catch(JSONException e) {
            }
        } else {
            JSONObject requestParam = new JSONObject();
            try {
                requestParam.put("id",LoginUser.getId());
            } catch(JSONException e) {
            }
            new SchoolInfoLoadTask(this).post("getSchoolInfo", requestParam);
        }
        /**订单列表控件*/
        orderListView = (ListView)findViewById(R.id.lstv);
        /**给订单列表添加适配器*/
        orderListView.setAdapter(orderItemAdapter);
        //获取右箭头
        rightIcon=(ImageView)findViewById(R.id.right_icon);
        rightIcon.setOnClickListener(this);
        //提交订单
        submitButton=(TextView)findViewById(R.id.order_submit);
        submitButton.setOnClickListener(this);
        //总金额
        sumText=(TextView)findViewById(R.id.order_sum);
        // totalPrice is divided by 100.0 and shown with two decimals, so 3300 shows as 33.00.
        sumText.setText(this.getString(R.string.account_sum,
                new DecimalFormat("0.00").format(totalPrice/100.0)));
        //运送费用
        transportText=(TextView)findViewById(R.id.order_transportation_expenses);
        //用户姓名
        nameEdit=(EditText)findViewById(R.id.name);
        //手机号码
        telEdit=(EditText)findViewById(R.id.tel);
        //宿舍房间号
        dormRoomText=(TextView)findViewById(R.id.dorm_room);
        //学校名称
        schoolText=(TextView)findViewById(R.id.school);
        //学校宿舍楼
        dormNoEdit=(EditText)findViewById(R.id.dorm_no);
        //期望/备注
        descEdit=(EditText)findViewById(R.id.desc);
        //获取用户姓名
        if(!TextUtils.isEmpty(UserProfile.getRealname())) {
            // Only non-empty profile values are prefilled. The same checks on submit decide which
            // fields go into the profile update.
            nameEdit.setText(UserProfile.getRealname());
        }
        //获取用户电话
        if(!TextUtils.isEmpty(UserProfile.getPhone())) {
            telEdit.setText(UserProfile.getPhone());
        }
        //获取宿舍楼
        if(!TextUtils.isEmpty(UserProfile.getRoomAddrNo())) {
            dormNoEdit.setText(UserProfile.getRoomAddrNo());
        }
        //获取房号
        if(!TextUtils.isEmpty(UserProfile.getRoomAddr())) {
            dormRoomText.setText(UserProfile.getRoomAddr());
        }
        //获取学校名称
        if(!TextUtils.isEmpty(UserProfile.getSchoolName())) {
            schoolText.setText(UserProfile.getSchoolName());
        }
    }
}
