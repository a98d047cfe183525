/*
 * Shows a share sheet whose grid positions map to sharing targets, and sends the stored share
 * parameters to the chosen target. setShareContent builds the parameter object and must run before
 * a grid tap, since every share path reads shareParams. setShareListener stores an optional
 * callback. show inflates the layout and wires CancelClickListener and ShareItemClickListener back
 * to this window. It also dims the host Activity window to half opacity, which dismiss restores.
 */
package com.zalterix.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.c_2;

import com.zalterix.app.R;
import com.zalterix.app.adapter.ShareGridAdapter;
import com.zalterix.app.utils.ShareContent;

public class SharePopupWindow extends PopupWindow {
    private Context context;

    private cn.sharesdk.framework.e shareListener;
    private cn.sharesdk.framework.d shareParams;

    public SharePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Positions 3 and 2 send a new parameter object built by shareToQZone and shareToQQ. Any other
     * position resolves a target by name and sends shareParams as stored, attaching the listener
     * only when one was set. For example, position 1 resolves "WechatMoments".
     */
    void shareToPlatform(int position) {
        if(position == 3){
            shareToQZone();
        }
        else if(position == 2){
            shareToQQ();
        }
        else {
            String platName = platformName(position);
            c_2 plat = cn.sharesdk.framework.h.a(context, platName);
            if(shareListener != null) {
                plat.a(shareListener);
            }
            plat.a(shareParams);
        }
    }

    /**
     * Maps positions 0–3 to target names, and any other position keeps the initial value.
     */
    private String platformName(int position) {
        String platformName = "";
        switch (position) {
            case 0:
                platformName = "Wechat";
                break;
            case 1:
                platformName = "WechatMoments";
                break;
            case 2:
                platformName = "QQ";
                break;
            case 3:
                platformName = "QZone";
                break;
            default:
                break;
        }
        return platformName;
    }

    /**
     * Builds a new parameter object from shareParams values plus a fixed literal and sends it to
     * the "QQ" target, leaving shareParams itself as stored.
     */
    private void shareToQQ(){
        cn.sharesdk.framework.d sp = new cn.sharesdk.framework.d();
        sp.c(shareParams.d());
        sp.d(shareParams.e());
        sp.a(shareParams.b());
        sp.b(shareParams.c());
        sp.e("我对此分享内容的评论");
        sp.g(shareParams.d());
        sp.h(shareParams.e());
        c_2 qq = cn.sharesdk.framework.h.a(context, "QQ");
        qq.a(shareListener);
        qq.a(sp);
    }

    private void shareToQZone(){
        cn.sharesdk.framework.d sp = new cn.sharesdk.framework.d();
        sp.c(shareParams.d());
        sp.d(shareParams.e());
        sp.a(shareParams.b());
        sp.b(shareParams.c());
        sp.e("我对此分享内容的评论");
        // Unlike shareToQQ, this slot takes the app name from resources rather than a value from
        // shareParams.
        sp.g(context.getResources().getString(R.string.app_name));
        sp.h(shareParams.e());
        c_2 qzone = cn.sharesdk.framework.h.a(context, "QZone");
        qzone.a(shareListener);
        qzone.a(sp);
    }

    public void show() {
        View generalPop = LayoutInflater.from(context).inflate(R.layout.yxt_share_dialog, null);

        GridView gridView = (GridView) generalPop.findViewById(R.id.share_gridView);
        gridView.setAdapter(new ShareGridAdapter(context));

        TextView textCancel = (TextView) generalPop.findViewById(R.id.share_cancel);
        textCancel.setOnClickListener(new CancelClickListener(this));

        setContentView(generalPop);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // The ARGB colour has alpha 0xb0, which is 176 of 255, so the popup background is partly
        // see-through.
        setBackgroundDrawable(new ColorDrawable(0xb0ff9800));
        gridView.setOnItemClickListener(new ShareItemClickListener(this, this));
        // Context must be an Activity, or the cast in setWindowAlpha throws.
        setWindowAlpha(0.5f);
    }

    public void setWindowAlpha(float alpha){
        // The attributes are read, changed and written back because the new alpha only reaches the
        // window through setAttributes.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void setShareListener(cn.sharesdk.framework.e shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareContent(ShareContent shareContent) {
        // Null content leaves any earlier shareParams in place.
        if(shareContent != null) {
            cn.sharesdk.framework.d sp = new cn.sharesdk.framework.d();
            sp.a(4);
            sp.c(shareContent.getTitle());
            sp.a(shareContent.getTitle());
            sp.f(shareContent.getUrl());
            sp.b(shareContent.getText());
            shareParams = sp;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both click listeners close the popup through this method, so the dimming is always
        // undone after the popup closes.
        setWindowAlpha(1.0f);
    }
}
