/*
 * Login callback handed to autoLogin after a wallet recharge query; onSuccess and onFailure are
 * both empty, so the login outcome is ignored.
 */
package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

class EmptyNoticeCallback implements LoginCallback {
   
    final QueryWalletRechargeCallback parent;

    EmptyNoticeCallback(QueryWalletRechargeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int flag, String msg) {
    }

    @Override
    public void onSuccess(String err) {
        
    }
    
}
