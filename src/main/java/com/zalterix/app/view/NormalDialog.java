/*
 * Two-button message dialog whose layout is inflated in onCreate; the setters fill in the message,
 * the button labels and their listeners. Each setter checks for null because the views are looked
 * up only in onCreate, so calls made before the dialog is first created change nothing.
 * setSingleButton turns the left button into the only one by giving it weight and hiding the right
 * one.
 */
package com.zalterix.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;

/**
 * 公用对话框
 */
public class NormalDialog extends AlertDialog {

    public NormalDialog(Context context) {
        super(context);
    }

    /**
     * All three stay null until onCreate runs.
     */
    private TextView rightButton,
            leftButton,messageView;

    public void setMessage(String title) {
        if (messageView != null) {
            messageView.setText(title);
        }
    }

    public void setLeftButton(String title, View.OnClickListener listener) {
        Log.d("NewDialog", " initLeftButton -->> leftBtn : " + leftButton);
        if (leftButton != null) {
            Log.d("NewDialog", " initLeftButton -->>in ");
            leftButton.setText(title);
            leftButton.setTextColor(Color.parseColor("#aaaaaa"));
            leftButton.setOnClickListener(listener);
        }
    }

    public void setRightButton(String title, View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setText(title);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setSingleButton(String title, View.OnClickListener listener) {
        if (leftButton != null) {
            Log.d("NewDialog", " initLeftButton -->>in ");
            // The cast requires the left button's parent to be a LinearLayout; weight 1 lets it
            // take the row space left when the right button is gone.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftButton
                    .getLayoutParams();
            layoutParams.weight = 1;
            // Both side margins become 5 dp, converted to pixels by DPIUtil.dip2px.
            layoutParams.leftMargin = layoutParams.rightMargin = DPIUtil.dip2px(5);
            leftButton.setText(title);
            leftButton.setTextColor(Color.parseColor("#535353"));
            leftButton.setOnClickListener(listener);
        }
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("NewDialog", " onCreate -->> ");
        setContentView(ImageUtil.inflate(R.layout.yxt_normal_dialog_layout,
                null));
        leftButton = (TextView) findViewById(R.id.cart_dialog_left);
        rightButton = (TextView) findViewById(R.id.cart_dialog_right);
        messageView = (TextView) findViewById(R.id.cart_dialog_text);
        setCanceledOnTouchOutside(true);
    }
}
