package com.zalterix.app.activity;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

import java.util.HashMap;

import cn.sharesdk.framework.c_2;
import cn.sharesdk.framework.e;

/**
 * A post detail screen, the listener of its share popup: a toast tells how a share ended. The
 * share platform may answer on another thread.
 */
public abstract class ShareResultActivity extends BaseActivity implements e {

	public void a(c_2 platform, int action, HashMap<String, Object> result) {
		showToastOnUi(getString(R.string.yxt_share_done));
	}

	public void a(c_2 platform, int action, Throwable error) {
		showToastOnUi(getString(R.string.yxt_share_failed));
	}

	public void a(c_2 platform, int action) {
		showToastOnUi(getString(R.string.yxt_share_cancelled));
	}
}
