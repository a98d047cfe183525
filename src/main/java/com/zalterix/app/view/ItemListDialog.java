/*
 * Dialog listing campus locations as buttons: setItems posts an ItemButtonsTask to the app
 * handler, which adds the buttons to container, and each button click is forwarded to the listener
 * set by setItemClickListener.
 */
package com.zalterix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.MApp;
import com.zalterix.app.R;

import java.util.List;

public class ItemListDialog extends Dialog implements View.OnClickListener {
    Context context;
    LinearLayout container;

    public ItemListDialog(Context context) {
        super(context, R.style.fill_order_dialog);
        this.context = context;
    }

    private View.OnClickListener clickListener;

    public void setItemClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public void setItems(final List items) {
        // The task runs later on the handler and writes into container, which onCreate assigns, so
        // the dialog needs to have been created by the time it runs.
        MApp.getHandler().post(new ItemButtonsTask(this, items));
    }

    @Override
    public void onClick(View view) {
        // With no listener set, button clicks are ignored.
        if (clickListener != null)
            clickListener.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = DPIUtil.getWidth();
        // The content width is 85% of the value DPIUtil.getWidth returns, truncated to an int:
        // 1080 gives 918.
        setContentView(
                ImageUtil.inflate(R.layout.yxt_map_dialog_layout, null),
                new ViewGroup.LayoutParams((int) (width * 0.85),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        container = (LinearLayout) findViewById(R.id.school_item_layout);
        setCanceledOnTouchOutside(true);
    }
}
