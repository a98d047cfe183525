/*
 * Opens the share popup for the current post. It captures a screenshot of the activity and builds
 * a ShareContent from the post's text and title, a fixed app page link and the screenshot. It then
 * shows a SharePopupWindow at the bottom center over menuLayout. The activity receives the share
 * callbacks and keeps both the screenshot and the popup in its own fields.
 */
package com.zalterix.app.activity;

import android.view.Gravity;
import android.view.View;

import com.zalterix.app.R;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.ShareContent;
import com.zalterix.app.view.SharePopupWindow;

class JobSharePopupListener implements View.OnClickListener
{
	final JobDetailActivity activity;
	JobSharePopupListener(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		cn.sharesdk.framework.h.a(activity);
		activity.screenshot = AppHelper.captureScreen(activity);
		activity.sharePopup = new SharePopupWindow(activity);
		activity.sharePopup.setShareListener(activity);
		ShareContent bean = new ShareContent();
		bean.setText(activity.postItem.content);
		bean.setTitle(activity.postItem.title);
		bean.setUrl("http://sj.qq.com/myapp/detail.htm?apkName=com.zalterix.app");
		bean.setImagePath(activity.screenshot);
		activity.sharePopup.setShareContent(bean);
		activity.sharePopup.show();
		activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.menuLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

}
