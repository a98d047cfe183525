/*
 * AlertDialog whose content is the yxt_chat_progress_dialog layout, inflated through ImageUtil in
 * onCreate; tapping outside the dialog cancels it.
 */
package com.zalterix.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;

public class ChatProgressDialog extends AlertDialog {

    public ChatProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ChatProgressDialog", " onCreate -->> ");
        // The view is set in onCreate, so the layout is only in place once the dialog is first
        // created or shown.
        setContentView(ImageUtil
                .inflate(R.layout.yxt_chat_progress_dialog, null));
        setCanceledOnTouchOutside(true);
    }
}
