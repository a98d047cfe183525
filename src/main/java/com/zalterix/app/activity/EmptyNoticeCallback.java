package com.zalterix.app.activity;

import com.android.app.lib.common.LoginCallback;

/**
 * Login callback given to autoLogin. Both results are ignored here.
 */
class EmptyNoticeCallback implements LoginCallback {
   
    final QueryWalletRechargeCallback parent;

    EmptyNoticeCallback(QueryWalletRechargeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int flag, String msg) {
    }

    @Override
    public void onError(String err) {
        
    }
    
}
