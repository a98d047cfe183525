/*
 * Turns a tap in the share grid into a share to the target at that grid position, then closes the
 * popup.
 */
package com.zalterix.app.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final SharePopupWindow popup;
    private PopupWindow popupWindow;

    public ShareItemClickListener(SharePopupWindow popup, PopupWindow popupWindow) {
        this.popup = popup;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.shareToPlatform(position);
        // Dispatches to SharePopupWindow.dismiss, which also restores window opacity.
        popupWindow.dismiss();
    }
}
