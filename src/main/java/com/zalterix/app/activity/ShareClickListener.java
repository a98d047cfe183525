/*
 * Opens the share panel for the current post: it captures a screenshot, creates a SharePopupWindow
 * with the activity as listener, fills a ShareContent with the post's content and title, a fixed
 * link and the screenshot as image path, then anchors the panel to the bottom of menuLayout.
 */
package com.zalterix.app.activity;

import android.view.Gravity;
import android.view.View;

import com.zalterix.app.R;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.ShareContent;
import com.zalterix.app.view.SharePopupWindow;

class ShareClickListener implements View.OnClickListener {

	final MarketDetailActivity activity;

	ShareClickListener(MarketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		cn.sharesdk.framework.h.a(activity);
		// 截取屏幕
		activity.screenshot = AppHelper.captureScreen(activity);
		// 实例化分享窗口
		activity.sharePopup = new SharePopupWindow(activity);
		// 注册监听器
		activity.sharePopup.setShareListener(activity);
		ShareContent shareContent = new ShareContent();
		shareContent.setText(activity.post.content);
		shareContent.setTitle(activity.post.title);
		shareContent.setUrl("http://sj.qq.com/myapp/detail.htm?apkName=com.zalterix.app");
		shareContent
				.setImagePath(activity.screenshot);
		
		activity.sharePopup.setShareContent(shareContent);
		activity.sharePopup.show();
		activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.menuLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
