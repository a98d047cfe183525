/*
 * Collects the buyer's contact and dormitory details and checks a cart order. onCreate takes the
 * cart items from the intent and sums their price in hundredths. It loads the dormitory list from
 * a cached preference, or requests it when the cache is empty, and prefills the form from
 * UserProfile. On submit, any profile fields still empty in the session are posted back, the form
 * is validated, and checkOrderRequest is filled and posted as checkItemOrder. The right icon opens
 * a popup list of dormitory names under the room field. onResume closes the screen if the stored
 * pin no longer matches the session's.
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
import com.zalterix.app.adapter.OrderItemsAdapter;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.model.CheckOrderRequest;
import com.zalterix.app.bean.OrderRequest;
import com.zalterix.app.model.DormitoryGroup;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.PrefUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivy extends BaseActivity implements View.OnClickListener{

    private ListView listView;
    private TextView submitButton;
    private TextView transportationView;
    private EditText nameEdit;
    private EditText telEdit;
    TextView dormRoomView;
    private TextView sumView;
    ImageView rightIcon;
    private OrderItemsAdapter adapter;
    private ImageView leftIcon;
    private TextView schoolView;
    private EditText dormNoEdit;
    private EditText descEdit;
    /**
     * A raw list of CartItem2; onCreate replaces it with the intent's "orderitems" extra when
     * present and shares the same list with the adapter and checkOrderRequest.
     */
    private List orderItems = new ArrayList<CartItem2>();
    /**
     * Total in hundredths of the displayed unit, summed once in onCreate; it is never reset, so
     * onCreate must run only once per instance.
     */
    int totalPrice = 0;
    /**
     * Stays an empty list unless the cached school info parses, in which case it becomes that
     * object's dormitories list.
     */
    List schoolNames = new ArrayList();
    /**
     * Holds the open dropdown, or null when none is showing.
     */
    PopupWindow popupWindow = null;
    DormitoryGroup schoolInfo;
    CheckOrderRequest checkOrderRequest;
    private OrderRequest orderInfo;

    /**
     * Nulling the field after dismissing makes a second call a no-op instead of dismissing a stale
     * window.
     */
    static void dismissPopup(OrderDetailActivy activity) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive too soon after the last one are dropped before any case runs.
        if (!AppHelper.isClickTooFast()) {
            switch (view.getId()) {
                case R.id.left_btn:
                    // The back button always reports RESULT_OK with an empty intent, whether or
                    // not an order was checked.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                case R.id.order_submit:
                    boolean isAllRight = false;
                    boolean updateInfo = false;
                    // A fresh OrderRequest per submit keeps flags set by an earlier tap from being
                    // resent.
                    orderInfo = new OrderRequest();
                    // Fields missing from the session are sent back to the server as part of the profile
                    if(TextUtils.isEmpty(UserProfile.getRealname()))
                    {
                        orderInfo.userName = getTextOf(nameEdit);
                        orderInfo.userNameFlag = "1";
                        updateInfo = true;
                    }
                    if(TextUtils.isEmpty(UserProfile.getPin()))
                    {
                        orderInfo.tel = getTextOf(telEdit);
                        orderInfo.telFlag = "1";
                        updateInfo = true;
                    }

                    if(TextUtils.isEmpty(UserProfile.getRoomAddrNo()))
                    {
                        orderInfo.dormNo = getTextOf(dormNoEdit);
                        orderInfo.dormNoFlag = "1";
                        updateInfo = true;
                    }
                    if(TextUtils.isEmpty(UserProfile.getRoomAddr()))
                    {
                        orderInfo.dormRoom = getTextOf(dormRoomView);
                        orderInfo.dormRoomFlag = "1";
                        updateInfo = true;
                    }
                    // params is replaced by orderInfo's JSON here, so no earlier keys remain in
                    // it. This post happens before the field checks below and does not depend on
                    // their outcome.
                    if(updateInfo)
                    {
                        params = orderInfo.toJson();
                        String json = params.toString();
                        new UpdateUserInfoTask(this).post("updateUserInfo", params);
                    }

                    // isAllRight becomes true only if the name is non-empty, the phone passes
                    // isValidPhone, and each of the four later fields returns false from
                    // checkEmptyWithError. The && chain stops at the first failing field, so later
                    // fields are not checked on that tap.
                    if(!checkEmptyWithError(nameEdit, "不能为空")){
                        if(!AppHelper.isValidPhone(getTextOf(telEdit))) {
                            showShortToast("手机号码格式不正确");
                        }
                        else if(!checkEmptyWithError(telEdit, "不能为空") && !checkEmptyWithError(schoolView, "不能为空") && !checkEmptyWithError(dormNoEdit, "不能为空") && !checkEmptyWithError(dormRoomView, "不能为空"))
                        {
                            isAllRight = true;
                        }
                    }

                    if(isAllRight)
                    {
                        checkOrderRequest.name = getTextOf(nameEdit);
                        checkOrderRequest.tel = getTextOf(telEdit);
                        checkOrderRequest.dormNo = getTextOf(dormNoEdit);
                        checkOrderRequest.dormRoom = getTextOf(dormRoomView);
                        checkOrderRequest.school = getTextOf(schoolView);
                        checkOrderRequest.desc = getTextOf(descEdit);
                        // Sent in hundredths, as computed in onCreate; for example 1250 stands for
                        // 12.50.
                        checkOrderRequest.totalPrice = totalPrice;

                        checkOrderRequest.location = "market_checkItemOrder$value$";

                        CheckItemOrderTask task = new CheckItemOrderTask(this);
                        // orderItems were attached in onCreate only if the intent carried them;
                        // otherwise the request goes out without items.
                        task.post("checkItemOrder", checkOrderRequest.toJson());
                    }
                    break;
                case R.id.right_icon:
                    if(schoolNames.isEmpty()){
                    }
                    // The arrow switches to its "up" form while the dropdown is open.
                    rightIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
                    View subView = ImageUtil.inflate(R.layout.login_save_user_names, null, false);
                    ListView lstv = (ListView)subView.findViewById(R.id.login_save_user_name_listview);
                    // Empty from/to arrays are passed, so the adapter is given only schoolNames.
                    SaveUserNameAdapter schoolAdapter = new SaveUserNameAdapter(this, this, schoolNames, new String[0], new int[0]);
                    lstv.setAdapter(schoolAdapter);
                    lstv.setOnItemClickListener(new SchoolDormClickListener(this));
                    popupWindow = new PopupWindow(subView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // An outside-touchable, focusable popup with a background drawable is closed
                    // by touches outside it and by the back key.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setOnDismissListener(new PopupDismissListener(this));
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setFocusable(true);
                    // The popup drops below the room field, one dip lower, converted to pixels for
                    // this screen's density.
                    popupWindow.showAsDropDown(dormRoomView, 0, DPIUtil.dip2px(1f));

                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_order_detail_layout);
        checkOrderRequest = new CheckOrderRequest();
        Intent intent = getIntent();
        // Without this extra the list stays empty and the total stays 0.
        if(intent.getSerializableExtra("orderitems") != null)
        {
            orderItems = (List) intent.getSerializableExtra("orderitems");
            checkOrderRequest.orderItems = orderItems;
        }

        adapter = new OrderItemsAdapter(this);
        adapter.items = orderItems;
        // User type 1 and "lm_sale" items are charged the sale price, all others the regular price
        for(Object obj : adapter.items)
        {
            CartItem2 item = (CartItem2)obj;
            if(UserProfile.getMemberFlag() == 1)
            {
                totalPrice = totalPrice + item.count * item.salePrice;
            }
            else
            {
                if(item.saleType.equals("lm_sale"))
                {
                    totalPrice = totalPrice + item.count * item.salePrice;
                }
                else
                {
                    totalPrice = totalPrice + item.count * item.price;
                }
            }

        }

        // The cached JSON is parsed into a DormitoryGroup. If parsing throws, the exception is
        // swallowed, schoolNames stays empty and no request is sent.
        String info = PrefUtil.getPreference("getSchoolInfo");
        if(!TextUtils.isEmpty(info)) {
            try {
                JSONObject schoolJson = new JSONObject(info);
                schoolInfo = new DormitoryGroup(schoolJson);
                schoolNames = schoolInfo.dormitories;
            } catch (JSONException e) {
            }
        }
        else
        {
            JSONObject schoolParams = new JSONObject();
            try {
                schoolParams.put("id", LoginUser.getId());
                schoolParams.put("location", "market_schoolInfo$value$");
            } catch (JSONException e) {
            }
            // This request is sent only when the cache is empty; the user id comes from LoginUser
            // rather than UserProfile.
            new SchoolInfoTask(this).post("getSchoolInfo", schoolParams);
        }


        listView = (ListView)findViewById(R.id.lstv);
        listView.setAdapter(adapter);
        leftIcon = (ImageView) findViewById(R.id.left_btn);
        leftIcon.setOnClickListener(this);
        rightIcon = (ImageView)findViewById(R.id.right_icon);
        rightIcon.setOnClickListener(this);
        submitButton = (TextView)findViewById(R.id.order_submit);
        submitButton.setOnClickListener(this);
        sumView = (TextView)findViewById(R.id.order_sum);
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: totalPrice 1250 divided by 100 gives 12.5, which DecimalFormat "0.00" renders
        // as "12.50".
        sumView.setText(getString(R.string.account_sum, df.format((double)totalPrice/(double)100)));
        transportationView = (TextView)findViewById(R.id.order_transportation_expenses);
        nameEdit = (EditText) findViewById(R.id.name);
        telEdit = (EditText)findViewById(R.id.tel);
        dormRoomView = (TextView)findViewById(R.id.dorm_room);
        schoolView = (TextView)findViewById(R.id.school);
        dormNoEdit = (EditText)findViewById(R.id.dorm_no);
        descEdit = (EditText)findViewById(R.id.desc);


        // These are the same profile fields onClick tests: a field prefilled here is never sent
        // back as a profile update.
        if(!TextUtils.isEmpty(UserProfile.getRealname()))
        {
            nameEdit.setText(UserProfile.getRealname());
        }
        if(!TextUtils.isEmpty(UserProfile.getPin()))
        {
            telEdit.setText(UserProfile.getPin());
        }
        if(!TextUtils.isEmpty(UserProfile.getRoomAddrNo()))
        {
            dormNoEdit.setText(UserProfile.getRoomAddrNo());
        }
        if(!TextUtils.isEmpty(UserProfile.getRoomAddr()))
        {
            dormRoomView.setText(UserProfile.getRoomAddr());
        }
        if(!TextUtils.isEmpty(UserProfile.getSchoolName()))
        {
            schoolView.setText(UserProfile.getSchoolName());
        }
    }


    @Override
    public void onResume() {
        // If the pin saved under "old_ping" differs from the session pin, the screen finishes
        // before resuming further. This keeps one account's prefilled form from being shown to
        // another.
        String json = PrefUtil.getPreference("old_ping");
        if(!json.equals(UserProfile.getPin()))
        {
            finish();
        }
        super.onResume();
    }
}
