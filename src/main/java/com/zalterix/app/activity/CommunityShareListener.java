/*
 * Opens the share sheet for the current post. It captures the screen to an image path kept on the
 * activity, and builds a ShareContent from the post's body and title, a fixed download page URL
 * and that image. It then shows a SharePopupWindow anchored at the bottom of menuLayout, with the
 * activity as the share listener.
 */
package com.zalterix.app.activity;

import android.view.Gravity;
import android.view.View;

import com.zalterix.app.R;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.ShareContent;
import com.zalterix.app.view.SharePopupWindow;

// Bar button "Share" clicked
class CommunityShareListener implements View.OnClickListener {
    
    final CommunityDetailActivity activity;
    
    CommunityShareListener(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        cn.sharesdk.framework.h.a(activity);
        activity.shareImagePath = AppHelper.captureScreen(activity);
        // Start share actions (share Post)
        activity.sharePopup = new SharePopupWindow(activity);
        activity.sharePopup.setShareListener(activity);
        ShareContent content = new ShareContent();
        // detail must already be loaded. The share text is the post body, and the share title is
        // the post title.
        content.setText(activity.detail.content);
        content.setTitle(activity.detail.title);
        content.setUrl("http://sj.qq.com/myapp/detail.htm?apkName=com.zalterix.app");
        content.setImagePath(activity.shareImagePath);
        activity.sharePopup.setShareContent(content);
        activity.sharePopup.show();
        activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.menuLayout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
