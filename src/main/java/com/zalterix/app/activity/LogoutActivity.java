/*
 * Shows a logout dialog: on creation it calls the logout endpoint when the network is available,
 * then wires the relog and quit buttons. Relog logs in again with the stored name and password
 * through RelogCallback, and quit opens the login screen and closes the dialog. The back key is
 * consumed, and clearLoginState resets stored login data in one call.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.android.app.lib.network.OrderCache;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.Constants;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.activity.base.LogoutCallback;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    private TextView quitButton, relogButton;

    private TextView titleView;

    /**
     * Clears recorded pages, the login preference, the network login state, order info, the order
     * cache and the session cache. It then blanks the stored password, so autoLogin will not try
     * again.
     */
    protected void clearLoginState() {
        MApp.getInstance().getMainFrameActivity().removeAllRecords(false);
        CommonUtil.getJdSharedPreferences().edit().remove("login").commit();
        NetworkUtils.resetLoginState(true);
        Constants.clearOrderInfo();
        OrderCache.clear();
        UserSession.clearCache();
        // 将密码清除掉
        UserSession.setPassword("");
    }

    private void requestLogout() {
        // The logout request carries no parameters.
        new LogoutCallback(this).post("logout", null);
    }

    @Override
    public void autoLogin(LoginCallback callback) {
        String pin = UserSession.getUserName();
        String pwd = UserSession.getPassword();
        // A login is attempted only when both name and password are non-empty; otherwise nothing
        // happens and the callback is never called.
        if (!TextUtils.isEmpty(pin) && !TextUtils.isEmpty(pwd)) {
            NetworkUtils.login(MApp.getInstance(), pin, pwd, true, true, callback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relog:
                // 重新登录操作。。。
                autoLogin(new RelogCallback(this));
                
                break;

            case R.id.quit:
                goToLogin();
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_logout_dialog);

        // 调注销接口。。。
        boolean netValid = NetworkUtils.isNetworkAvailable();
        // When offline no server call is made, but the dialog is still built.
        if (netValid) {
            requestLogout();
        }
        titleView = (TextView) findViewById(R.id.title);
        quitButton = (TextView) findViewById(R.id.quit);
        quitButton.setOnClickListener(this);
        relogButton = (TextView) findViewById(R.id.relog);
        relogButton.setOnClickListener(this);
        titleView.getPaint().setFakeBoldText(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The event's key code is checked; back returns true without calling super, so the base
        // onKeyUp handling of back is skipped.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
}
