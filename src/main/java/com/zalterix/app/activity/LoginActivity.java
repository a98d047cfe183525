/*
 * Runs the login screen: it prefills the last user and avatar, enables the login button only when
 * the required fields hold text, validates input, hashes the password and sends the login through
 * NetworkUtils, with a verification code when one is on screen. onCreate must find views in order:
 * initLoginViews sets userIcon, which initInputViews uses, and initInputViews finds verifyImage,
 * which initButtons needs. Outcomes come back through LoginResultCallback and are posted to the
 * application instance as success or error tasks. handleAfterSuccess then broadcasts an update and
 * either opens UpdateInfoActivity or loads start advice. Saved user names live in UserNamesTable
 * and are offered in a drop-down popup.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.android.app.lib.db.UserNamesTable;
import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.JDStringUtils;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.AvatarHelper;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.utils.VerifyCodeHelper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView loginButton;
    ImageView  userIcon;
    private LinearLayout loginLayout;
    LinearLayout nameSelector;

    private View nameLine;

    EditText passwordInput, nameInput, verifyInput;

    ImageView nameDelete, passwordDelete, verifyImage;

    RelativeLayout verifyLayout;

    /**
     * Verification state passed to VerifyCodeHelper; verifyType and bsId also go into the login
     * JSON with the typed code.
     */
    String bsId, verifyType, verifyToken;

    Integer verifyId;

    String userName;

    private String password;

    /**
     * Backs the name popup's adapter and is reloaded from UserNamesTable each time the popup
     * opens.
     */
    ArrayList savedUserNames;

    private final int loginRequestCode = 200;

    private final int registerRequestCode = 201;

    /**
     * Non-null only while the name popup is showing; dismissPopup resets it.
     */
    PopupWindow userNamesPopup = null;

    private TextView findPasswordButton;

    String lastInput, loginParam;

    boolean flag;

    List pendingList = new ArrayList();

    private int loginState = 0;

    /**
     * Hex-encodes the MD5 digest of the string's UTF-8 bytes, pads single-digit bytes with a
     * leading zero and upper-cases the result, so a 16-byte digest always yields 32 characters.
     * Example: byte 0x0A gives "a", which is padded to "0a"; byte -1 masks to 255 and gives "ff".
     */
    public static String md5(String string) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            Log.d("LoginActivity", " -->> " + e.getMessage());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            Log.d("LoginActivity", " -->> " + e.getMessage());
            e.printStackTrace();
        }

        byte[] byteArray = md.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF turns a negative byte into the range 0 to 255 before hex
            // conversion, so no sign-extended "ffffff" prefix appears.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString().toUpperCase();
    }

    /**
     * The view change is not made here; a LoginViewVisibilityTask is posted through the
     * application instance instead.
     */
    private void postStatus(int visibility) {
        MApp.getInstance().post(new LoginViewVisibilityTask(this, visibility));
    }

    /**
     * A null field does nothing. GONE hides the keyboard through the field's window token, VISIBLE
     * forces it open, and any other value is ignored; failures are logged and swallowed.
     */
    private void changeInputMethod(EditText et, int visibility) {
        if (et != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (visibility == View.GONE) {
                    Log.d("LoginActivity", " changeInputMethod -->> View.GONE imm.isActive() : ");
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                } else if (visibility == View.VISIBLE) {
                    Log.d("LoginActivity", " changeInputMethod -->> View.VISIBLE imm.isActive() : ");
                    imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
                }
            } catch (Exception e) {
                Log.d("LoginActivity", " changeInputMethod -->> Exception: ");
                e.printStackTrace();
            }
        }
    }

    /**
     * The name is written only when it differs from the trimmed current text, and with force set
     * only when the field is empty. Example: field "alice", new name "bob": force false replaces
     * it, force true leaves it. A replacement also blanks the password and error and puts the
     * cursor at the end.
     */
    final void fillUserName(String userName, boolean force) {
        String old = nameInput.getText().toString().trim();

        if ((TextUtils.isEmpty(old) || !force) && TextUtils.equals(userName, old) == false) {
            passwordInput.setText("");

            nameInput.setError(null);
            nameInput.setText(userName);
            if (!TextUtils.isEmpty(userName)) {
                nameInput.setSelection(userName.length());
            }
        }
    }

    /**
     * 清除缓存数据
     */
    public static void clearCachedData(boolean clearCachedName, final boolean clearCachedPsw, boolean clearServerCookie) {
        // The session is cleared in every case; each flag clears one more stored item.
        UserSession.clearSession();

        if (clearCachedName) {
            UserSession.clearUserName();
        }

        if (clearCachedPsw) {
            UserSession.clearPassword();
        }

        if (clearServerCookie) {
            UserSession.clearCookies();
        }
    }

    /**
     * 获取保存的用户名
     */
    public static ArrayList getSavedUserNames() {
        return UserNamesTable.getUserNames();
    }

    /**
     * Only the focused field's clear button changes; whitespace-only text counts as empty and
     * hides it.
     */
    final void updateClearButtons(int result) {
        if (nameInput != null && nameInput.hasFocus()) {
            String nameApp = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(nameApp)) {
                nameDelete.setVisibility(View.INVISIBLE);
            } else {
                nameDelete.setVisibility(View.VISIBLE);
            }
        }
        if (passwordInput != null && passwordInput.hasFocus()) {
            String psw = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(psw)) {
                passwordDelete.setVisibility(View.INVISIBLE);
            } else {
                passwordDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 保存用户名
     * 
     * @param pinName
     */
    public static void saveUserName(final String pinName) {
        Log.d("LoginActivity", " saveUserName -->> pinName : " + pinName);
        UserNamesTable.insertUserName(pinName);
    }

    final void dismissPopup() {
        if (userNamesPopup != null) {
            userNamesPopup.dismiss();
            // Setting the field to null lets later checks see that no popup is open.
            userNamesPopup = null;
        }
    }

    /**
     * 显示用户名
     */
    final void showUserNamesPopup() {
        View contentView = ImageUtil.inflate(R.layout.login_save_user_names, null, false);
        ListView namesListView = (ListView) contentView.findViewById(R.id.login_save_user_name_listview);
        // Names are read fresh each time, so deletions made through the popup show the next time
        // it opens.
        savedUserNames = getSavedUserNames();
        namesListView.setAdapter(new UserNamesAdapter(this, this, savedUserNames, R.layout.login_selector_layout, new String[] {}, new int[] {}));
        namesListView.setOnItemClickListener(new UserNameItemClickListener(this));
        userNamesPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userNamesPopup.setOutsideTouchable(true);
        // A background drawable lets touches outside the popup dismiss it together with
        // setOutsideTouchable.
        userNamesPopup.setBackgroundDrawable(new BitmapDrawable());
        userNamesPopup.setFocusable(true);
        // The popup drops down beneath the name underline, one dp lower.
        userNamesPopup.showAsDropDown(nameLine, 0, DPIUtil.dip2px(1.0F) );

    }

    /**
     * 登录控件初始化
     */
    private void initLoginViews() {

        loginButton = (TextView) findViewById(R.id.login_comfirm_button);
        // The button starts disabled, with the same look updateLoginButton uses for the disabled
        // state.
        loginButton.setEnabled(false);
        loginButton.setTextColor(getResources().getColor(R.color.white));
        loginButton.setBackgroundResource(R.drawable.yxt_login_button_bg);
        userIcon = (ImageView) findViewById(R.id.login_user_icon);
        findPasswordButton = (TextView) findViewById(R.id.login_page_find_password);
        nameSelector = (LinearLayout) findViewById(R.id.login_name_selector);
        nameSelector.setClickable(true);
        nameSelector.setTag(false);
        // nameSelectorListener is a field initialized at construction, so it is already set when
        // onCreate reaches this line.
        nameSelector.setOnClickListener(nameSelectorListener);
        nameLine = findViewById(R.id.login_name_line);
    }

    /**
     * Empty names are ignored. When the deleted name is the session's user, the session is cleared
     * and the name field and avatar are reset, so the removed account is not left prefilled.
     */
    final void deleteUserName(String name) {
        if (!TextUtils.isEmpty(name)) {
            UserNamesTable.delUserName(name);
            if (TextUtils.equals(name, UserSession.getUserName())) {
                UserSession.clearSession();
                nameInput.setText("");
                userIcon.setImageResource(R.drawable.yxt_y_img_avartar_default);
            }
        }
    }

    /**
     * The success handling is posted to the application instance as a LoginSuccessTask carrying
     * the url.
     */
    final void onLoginSuccess(String url) {
        Log.d("LoginActivity", "LoginActivity  LoginSuccess() -->>");
        MApp.getInstance().post(new LoginSuccessTask(this, url));
    }

    /**
     * 初始化各按钮的监听事件
     */
    private void initButtons() {

        loginButton.setOnClickListener(new LoginButtonClickListener(this));

        Log.d("LoginActivity", " initBtn -->> preferences : " + CommonUtil.getJdSharedPreferences());

        Log.d("LoginActivity", " initBtn -->> 1 : ");

        findPasswordButton.setOnClickListener(new FindPasswordClickListener(this));

        // verifyImage is found in initInputViews, which must run before this method.
        verifyImage.setOnClickListener(new VerifyImageClickListener(this));
    }

    final void onLoginError(String errorMessage) {
        Log.d("LoginActivity", "LoginError--- tip" + errorMessage);
        // The error handling is posted to the application instance as a LoginErrorTask carrying
        // the message.
        MApp.getInstance().post(new LoginErrorTask(this, errorMessage));
    }

    /**
     * The button is enabled only when name and password are non-blank and, if the verification
     * field is on screen, the code is too; a hidden verification field counts as filled, as does a
     * null name or password field. Example: name "a", password "b" and a hidden code field enable
     * it; the same with a visible empty code field disables it.
     */
    final void updateLoginButton() {

        boolean n, p, v;
        n = true;
        p = true;
        v = true;
        if (nameInput != null && TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            n = false;
        }

        if (passwordInput != null && TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            p = false;
        }

        Log.d("LoginActivity", " updateLoginBtnStatus -->> isShown : " + verifyInput.isShown());
        if (verifyInput != null && verifyInput.isShown()) {
            if (TextUtils.isEmpty(verifyInput.getText().toString().trim())) {
                v = false;
            }
        }
        if (n && p && v) {
            //可用
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.yxt_recharge_btn_selected);
            loginButton.setTextColor(Color.parseColor("#535353"));
        } else {
            //不可用
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.yxt_login_button_bg);
            loginButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    final void notifyHandler(String message) {
        // The text goes to LoginHandler as the message's obj, with what set to 1001.
        handler.sendMessage(handler.obtainMessage(1001, message));
    }

    /**
     * 拉取验证码
     */
    final void fetchVerifyCode() {
        // The status view is shown before the request; VerifyCodeHelper then reports the result to
        // VerificationImageListener.
        postStatus(View.VISIBLE);

        VerifyCodeHelper.requestVerifyCode(this, loginParam, verifyType, verifyToken, bsId, verifyId, new VerificationImageListener(this));
    }

    /**
     * 初始化输入框和账号头像
     */
    private void initInputViews() {
        nameInput = (EditText) findViewById(R.id.login_input_name);
        // 获取保存的用户名称集合 并取最近一次登录的用户名称赋值给画面
        ArrayList userNames = getSavedUserNames();
        // The name is prefilled only when at least one name is saved, taken from the last_username
        // preference. The avatar for that name is drawn round at 40 by 40, or the default image is
        // used.
        if (userNames.size() != 0) {
            String lastUsername = PrefUtil.getPreference("last_username");
            nameInput.setText(lastUsername);
            Bitmap b = AvatarHelper.getAvatar(nameInput.getText().toString().trim());
            if (b != null) {
                userIcon.setImageBitmap(ImageUtil.toRoundBitmap(b, 40, 40));
            }else{
                userIcon.setImageResource(R.drawable.yxt_y_img_avartar_default);
            }
        }
        passwordInput = (EditText) findViewById(R.id.login_input_password);

        // 清除按钮初始化
        nameDelete = (ImageView) findViewById(R.id.login_name_delete);
        passwordDelete = (ImageView) findViewById(R.id.login_password_delete);

        // 验证码布局初始化
        verifyInput = (EditText) findViewById(R.id.login_input_verify_input);
        verifyImage = (ImageView) findViewById(R.id.login_input_verify_image);
        verifyLayout = (RelativeLayout) findViewById(R.id.login_input_verification_layout);

        // Listeners are attached to every input view found above, so all of them must already be
        // set.
        bindListeners();
    }

    private void bindListeners() {
        // 用户名输入框触摸监听
        nameInput.setOnTouchListener(new UserNameTouchListener(this));
        // 密码输入框触摸监听
        passwordInput.setOnTouchListener(new PasswordTouchListener(this));
        verifyInput.setOnTouchListener(new AccountTouchListener(this));
        // 用户名清除按钮点击监听
        nameDelete.setOnClickListener(new LoginAvatarClearListener(this));

        // 密码清除按钮点击监听
        passwordDelete.setOnClickListener(new LoginInputClearListener(this));

        // 用户名文本变化监听
        nameInput.addTextChangedListener(new LoginUserNameWatcher(this));

        // 密码文本变化监听
        passwordInput.addTextChangedListener(new PasswordWatcher(this));

        // 验证码文本变化监听
        verifyInput.addTextChangedListener(new VerifyCodeWatcher(this));

        // 用户名焦点监听
        nameInput.setOnFocusChangeListener(new UserNameFocusListener(this));

        // 密码焦点监听
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    /**
     * 检查用户名输入内容是否正确
     * 
     * @return true为错误，反之正确
     */
    private boolean checkUserName() {
        boolean isChecked = false;
        // On error it shows an error span, moves focus to the field and forces the keyboard open.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim().trim())) {
            isChecked = true;
            nameInput.setError(JDStringUtils.getErrorSpanned(getApplicationContext(),
                    R.string.login_user_name_error_hint));
            if (nameInput.hasFocus() == false) {
                nameInput.requestFocus();
            }
            changeInputMethod(nameInput, View.VISIBLE);
        }
        return isChecked;
    }

    /**
     * 检查密码输入内容是否正确
     * 
     * @return true为错误，反之正确
     */
    private boolean checkPassword() {
        // Works like checkUserName, but does not open the keyboard.
        boolean isChecked = false;
        if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            isChecked = true;
            passwordInput.setError(JDStringUtils.getErrorSpanned(getApplicationContext(),
                    R.string.login_user_password_hint));
            if (passwordInput.hasFocus() == false) {
                passwordInput.requestFocus();
            }
        }
        return isChecked;
    }

    /**
     * 读取输入的用户名称
     */
    private void readUserName() {
        if (nameInput != null) {
            userName = nameInput.getText().toString().trim();
        }
    }

    /**
     * 读取输入的密码,不加密
     */
    private void readPlainPassword() {
        // Not trimmed, unlike the user name, so spaces count as part of the password.
        password = passwordInput.getText().toString();
    }

    /**
     * 读取输入的密码,加密
     */
    private void readEncryptedPassword() {
        password = md5(passwordInput.getText().toString());
    }

    /**
     * The password is checked only when the name passes, so just one error shows at a time. The
     * keyboard is hidden from the verification field when its layout is on screen, otherwise from
     * the password field.
     */
    final void doLogin() {
        // 用户名检查
        boolean nameError = checkUserName();
        // 密码检查，用户名有误时不再检查
        boolean pswError = !nameError && checkPassword();
        if (nameError || pswError) {
            return;
        }

        if (verifyLayout != null && verifyLayout.isShown()) {
            changeInputMethod(verifyInput, View.GONE);
        } else {
            changeInputMethod(passwordInput, View.GONE);
        }
        // 不管输入框是不是可见，都进行赋值
        readUserName();
        String prefPwd = UserSession.getPassword();

        // A null stored password compares as "". Text equal to the stored value is sent unchanged,
        // and anything else goes through md5; checkAndSaveUser stores the same chosen value, so a
        // saved digest is not hashed again.
        if (passwordInput.getText().toString().equals(prefPwd != null ? prefPwd : "")) {
            readPlainPassword();
        } else {
            readEncryptedPassword();
        }

        if (password.length() < 1 || userName.length() < 1) {
            return;
        }

        // 需要提交的验证格式JSON
        JSONArray verificationJson = null;

        // 输入的验证码
        String verificationCode = "";

        // The JSON is built only when the verification layout is visible and the code is
        // non-empty; otherwise null is sent. It is an array holding one object with type, bsid and
        // code.
        if (verifyLayout != null && verifyLayout.getVisibility() == View.VISIBLE) {
            // 验证框可见时拼装验证的JSONArray数组信息
            // 如果输入框为空则不计算需要传递的数据
            verificationCode = verifyInput.getText().toString().trim();
            if (TextUtils.isEmpty(verificationCode) == false) {
                try {
                    JSONObject verificationItem = new JSONObject();
                    verificationItem.put("type", verifyType);
                    verificationItem.put("bsid", bsId);
                    verificationItem.put("code", verificationCode);
                    verificationJson = new JSONArray();
                    verificationJson.put(verificationItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("LoginActivity", "JSONException ---> verificationCode :" + verificationCode);
                }
            }
        }

        Log.d("LoginActivity", " 1 ---> verificationCode :" + verificationCode);
        Log.d("LoginActivity", " 1 ---> verificationJson :" + verificationJson);

        getApplicationContext();
        // The login runs with the application instance as context, and its outcome reaches this
        // screen through LoginResultCallback.
        NetworkUtils.loginWithVerification(MApp.getInstance(), userName, password,
                verificationJson, true, true, new LoginResultCallback(this));
    }

    final void showVerifyFailed() {
        AppHelper.showMessage(LoginActivity.this, getString(R.string.verify_login_fail_msg));
    }

    private void loadStartAdvice() {
        new StartAdviceCallback(this).post("getStartAdviceList", params);
    }

    /**
     * Opens UpdateInfoActivity and removes every occurrence of userName from the account_list
     * preference, so later logins skip this step and load start advice instead. Example:
     * "alice,bob" with userName "bob" becomes "alice,". The login screen is then closed.
     */
    private void goToUpdateInfo() {
        Intent about = new Intent();
        about.setClass(this, UpdateInfoActivity.class);
        startActivity(about); // 页面跳转
        if (PrefUtil.getPreference("account_list").contains(userName)) {
            PrefUtil.putPreference("account_list", PrefUtil.getPreference("account_list").replace(userName, ""));
        }
        finish();
    }

    /**
     * A null activity or intent does nothing. The UpdateUI broadcast is sent before branching, and
     * both branches set RESULT_OK. Only flag 1 with userName found in account_list leads to
     * UpdateInfoActivity; a missing flag reads as 0 and loads start advice.
     */
    public void handleAfterSuccess(Activity myActivity) {
        if (myActivity != null) {
            Intent myIntent = myActivity.getIntent();
            Log.d("LoginActivity", " afterSuccess -->> myIntent :  " + myIntent);
            if (myIntent != null) {
                int loginSet = myIntent.getIntExtra("com.zalterix:loginResendFlag", 0);

                // 发送更新消息
                Intent updateIntent = new Intent("UpdateUI");
                updateIntent.putExtra("data", "UpdateUI");
                sendBroadcast(updateIntent);
                switch (loginSet) {
                    case 1:
                        setResult(RESULT_OK);
                        if (PrefUtil.getPreference("account_list").contains(userName)) {
                            goToUpdateInfo();
                        } else {
                            loadStartAdvice();
                        }
                        break;
                    default: {
                        setResult(RESULT_OK);
                        loadStartAdvice();
                    }
                        break;
                }
            }
        }
    }

    /**
     * Uses the same validation and password choice as doLogin, but hides no keyboard and makes no
     * network call; it only saves the name and chosen password to UserSession.
     */
    public void checkAndSaveUser() {
        boolean nameError = checkUserName();
        boolean pswError = !nameError && checkPassword();
        if (nameError || pswError) {
            return;
        }

        // 不管输入框是不是可见，都进行赋值
        readUserName();

        // 输入与保存的密码相同时直接使用，否则加密
        String prefPwd = UserSession.getPassword();
        if (passwordInput.getText().toString().equals(prefPwd != null ? prefPwd : "")) {
            readPlainPassword();
        } else {
            readEncryptedPassword();
        }
        UserSession.saveUser(userName, password, true);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button opens MainActivity and closes the login screen.
            case R.id.button_login:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_activity_login);
        setTitleText("登录");
        setMenuVisible(true);
        setMenuText("注册");
        loginLayout = (LinearLayout) findViewById(R.id.login_layout);
        initLoginViews();
        initInputViews();
        initButtons();
        setMenuClickListener(new RegisterMenuClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so initLoginViews
     * can attach this listener.
     */
    View.OnClickListener nameSelectorListener = new LoginNameSelectorClickListener(this);

    final TagAliasCallback tagAliasCallback = new LoginTagAliasCallback(this);

    /**
     * Receives the messages sent by notifyHandler.
     */
    final Handler handler = new LoginHandler(this);

}
