/*
 * Shares the current post. A screenshot is captured to a file path kept on the activity. A share
 * popup is then built with the post's content and title, a fixed app page URL and that image, with
 * the activity as its listener.
 */
package com.zalterix.app.activity;

import android.view.Gravity;
import android.view.View;

import com.zalterix.app.R;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.ShareContent;
import com.zalterix.app.view.SharePopupWindow;

class SharePostClickListener implements View.OnClickListener {

    final MyPostDetailActivity activity;

    SharePostClickListener(final MyPostDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        cn.sharesdk.framework.h.a(activity);
        // The screenshot is taken before the popup exists, so the image shows the detail screen
        // without it.
        activity.screenshotPath = AppHelper.captureScreen(activity);
        activity.sharePopup = new SharePopupWindow(activity);
        activity.sharePopup.setShareListener(activity);
        final ShareContent shareContent = new ShareContent();
        shareContent.setText(activity.post.content);
        shareContent.setTitle(activity.post.title);
        shareContent.setUrl("http://sj.qq.com/myapp/detail.htm?apkName=com.zalterix.app");
        shareContent.setImagePath(activity.screenshotPath);
        activity.sharePopup.setShareContent(shareContent);
        activity.sharePopup.show();
        // Anchored to the menu layout.
        activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.menuLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
