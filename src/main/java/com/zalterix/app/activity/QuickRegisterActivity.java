/*
 * A quick-registration form. onCreate posts a school-list request, binds the views and asks for
 * the user-agreement content. Tapping the school field opens a dropdown built from schools. The
 * code button validates the phone number, disables itself, starts a 60-step countdown through
 * countdownHandler and requests a random code. Submitting validates every field and the agreement
 * checkbox, then posts a register request with the hashed password. registerParams is shared
 * across these requests: it is replaced in onCreate and requestUserAgreement but only added to by
 * submitRegister.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.callback.SchoolListRequest;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.PrefUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickRegisterActivity extends BaseActivity implements
        View.OnClickListener {

    // 显示所在学校
    TextView schoolNameView;

    /**
     * Null whenever no dropdown is open. dismissSchoolDropdown resets it so the next open builds a
     * new popup.
     */
    private PopupWindow schoolPopup = null;

    // 手机号码&输入密码&&确认密码&验证码
    TextView phoneView, getCheckNumButton;
    private TextView passwordView, rePasswordView, checkNumView, userHelpView,
            submitButton;
    ImageView rightIcon;
    /**
     * This list is handed to a new SchoolListAdapter every time the dropdown opens.
     */
    List schools;
    /**
     * Sent as schoolId with the registration, and 0 until assigned.
     */
    int schoolId;
    SchoolListRequest purseApi = new SchoolListRequest();
    /** 用户密码 */
    private String password, encryptedPassword;

    /**
     * submitRegister puts its keys into whatever object this field holds at that moment. After
     * requestUserAgreement, that object already contains its location key, which is then sent with
     * the register request too.
     */
    private JSONObject registerParams = new JSONObject();

    /**
     * The number of steps left in the code countdown. startCountdown sets it to 60, and
     * countdownHandler reads it.
     */
    int countdown = 0;
    public String userAgreementUrl = "";

    private ImageView checkBox;

    /**
     * Replaces registerParams with a new object that holds only the agreement location. This is
     * the object submitRegister later fills in.
     */
    private void requestUserAgreement() {
        registerParams = new JSONObject();
        try {
            registerParams.put("location", "register_agree$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new RegisterContentCallback(this).post("getUserAgreement",
                registerParams, false, false);
    }

    /**
     * Created when the field is initialised and given this activity, so it is ready before any
     * click can start the countdown.
     */
    Handler countdownHandler = new CountdownHandler2(this);

    /**
     * Each call switches the icon to the up arrow and builds a new list and popup.
     * DropdownDismissListener is notified when the popup closes. The popup is anchored 1 dp below
     * the school name view.
     */
    final void showSchoolDropdown() {
        rightIcon.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.yxt_drop_up));
        // 布局加载器
        View v = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
        // 得到ListView
        ListView lv = (ListView) v
                .findViewById(R.id.login_save_user_name_listview);
        lv.setAdapter(new SchoolListAdapter(this, this, schools,
                R.layout.yxt_drop_list_item, new String[0], new int[0]));
        lv.setOnItemClickListener(new SchoolItemClickListener(this));
        schoolPopup = new PopupWindow(v, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        schoolPopup.setOutsideTouchable(true);
        schoolPopup.setOnDismissListener(new DropdownDismissListener(this));
        // 将菜单作为下拉view
        // 要为popwindow设置一个背景才有效
        schoolPopup.setBackgroundDrawable(new BitmapDrawable());
        schoolPopup.setFocusable(true);
        // 设置菜单显示的位置
        schoolPopup.showAsDropDown(schoolNameView, 0, DPIUtil.dip2px(1.0F));
    }

    final void dismissSchoolDropdown() {
        if (schoolPopup != null) {
            schoolPopup.dismiss();
            schoolPopup = null;
        }
    }

    /**
     * Used only before requesting a code. It checks for an empty field first, then
     * AppHelper.isValidPhone. validateForm applies a separate check of exactly 11 characters.
     */
    private boolean validatePhone() {
        boolean ret = false;
        if (checkEmpty(phoneView)) {
            showToastOnUi("请输入手机号码");
        } else if (!AppHelper.isValidPhone(getTextOf(phoneView))) {
            showToastOnUi("手机号码格式不正确");
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Runs validateForm first, then requires the checkbox to be selected. The phone text is sent
     * as both phone and pin. A put that throws is printed, and the request is still posted.
     */
    private void submitRegister() {
        if (validateForm()) {
            if (!checkBox.isSelected()) {
                showToastOnUi("请阅读用户协议,并同意各条款");
            } else {
                password = passwordView.getText().toString();
                encryptedPassword = LoginActivity.md5(password);
                try {
                    registerParams.put("passwd", encryptedPassword);
                    registerParams.put("phone",
                            phoneView.getText().toString());
                    registerParams.put("pin", phoneView.getText()
                            .toString());
                    registerParams.put("schoolId", schoolId);

                    registerParams.put("randomCode",
                            checkNumView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new RegisterResultCallback(this)
                        .setListener(new RegisterRequestListener(this)).post(
                        "register", registerParams);
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. For example, a
     * 10-character phone fails the length check, and the password "12345" fails the six-character
     * minimum before the two passwords are compared.
     */
    private boolean validateForm() {
        boolean ret = false;

        if (TextUtils.isEmpty(schoolNameView.getText())) {
            showToastOnUi("请选择所在学校");
        } else if (TextUtils.isEmpty(phoneView.getText())) {
            showToastOnUi("请输入手机号码");
        } else if (phoneView.getText().length() != 11) {
            showToastOnUi("手机号码格式不正确");
        } else if (TextUtils.isEmpty(passwordView.getText())) {
            showToastOnUi("请输入密码");
        } else if (passwordView.getText().length() < 6) {
            showToastOnUi("密码不能少于6位");
        } else if (!passwordView.getText().toString()
                .equals(rePasswordView.getText().toString())) {
            showToastOnUi("两次输入密码不一致");
        } else if (TextUtils.isEmpty(checkNumView.getText())) {
            showToastOnUi("请输入验证码");
        } else {
            ret = true;
        }

        return ret;
    }

    public void initViews() {
        schoolNameView = (TextView) findViewById(R.id.school_name);
        schoolNameView
                .setOnClickListener(new RegisterSchoolClickListener(this));

        phoneView = (TextView) findViewById(R.id.phone_num);

        passwordView = (TextView) findViewById(R.id.pass);

        rePasswordView = (TextView) findViewById(R.id.re_pass);

        checkNumView = (TextView) findViewById(R.id.check_num);

        getCheckNumButton = (TextView) findViewById(R.id.get_check_num);
        getCheckNumButton.setOnClickListener(this);

        userHelpView = (TextView) findViewById(R.id.user_help);

        rightIcon = (ImageView) findViewById(R.id.right_icon);

        submitButton = (TextView) findViewById(R.id.submit_btn);
        checkBox = (ImageView) findViewById(R.id.check_box);
        findViewById(R.id.user_help).setOnClickListener(this);
        // The agreement checkbox starts selected, so the form can be submitted without touching
        // it.
        checkBox.setSelected(true);
        checkBox.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    // 添加账号
    public void saveAccount(String phone) {
        if ("".equals(PrefUtil.getPreference("account_list"))) {
            PrefUtil.putPreference("account_list", phone);
        } else {
            String accountList = PrefUtil.getPreference("account_list");
            PrefUtil.putPreference("account_list", accountList + "%" + phone);
        }
    }

    /**
     * Sends message 0 immediately so the handler starts counting down from 60.
     */
    public void startCountdown() {
        countdown = 60;
        countdownHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                Log.d(tag, "submit_btn");
                if (!AppHelper.isClickTooFast()) {
                    submitRegister();
                }
                break;
            case R.id.get_check_num:
                if (!AppHelper.isClickTooFast()) {
                    if (validatePhone()) {
                        // The button is disabled and greyed, and the countdown starts, before the
                        // request is sent, so the countdown runs whatever the response turns out
                        // to be.
                        getCheckNumButton.setEnabled(false);
                        getCheckNumButton.setTextColor(getResources().getColor(
                                R.color.gray));
                        startCountdown();
                        JSONObject param = new JSONObject();
                        try {
                            param.put("phone", getTextOf(phoneView));
                            param.put("type", 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new VerifyCodeCallback(this).post("getRandomCode", param,
                                false, true);
                    }
                }
                break;
            case R.id.check_box:
                // Flips the checkbox's selected state, which submitRegister checks.
                if (v.isSelected()) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
                break;
            case R.id.user_help:
                Log.d(tag, "submit_btn");
                Intent intent = new Intent(QuickRegisterActivity.this,
                        WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                // An empty userAgreementUrl opens the bundled agreement file with type 2.
                // Otherwise the URL is opened with type 1.
                if (TextUtils.isEmpty(userAgreementUrl)) {
                    // type 2 加载本地离线包
                    intent.putExtra("file", "agreement.html");
                    intent.putExtra("type", 2);

                } else {
                    // type 1 加载网络HTML
                    intent.putExtra("url", userAgreementUrl);
                    intent.putExtra("type", 1);
                }
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_quick_register_activity);
        registerParams = new JSONObject();
        try {
            registerParams.put("location", "register_schoolList$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The school list is requested before initViews runs. SchoolListRequest receives the
        // response.
        purseApi.post("getSchoolList", registerParams);

        initViews();
        setTitleText("快速注册");
        requestUserAgreement();
    }
}
