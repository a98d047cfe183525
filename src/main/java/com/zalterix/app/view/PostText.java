/*
 * A LinearLayout that inflates a text area and an operation button, then decides after layout
 * whether the button is needed. setDescription and a button click both clear layoutChecked and
 * request layout, so the next onLayout measures the line count again.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.zalterix.app.R;

/**
 * 扩展文本，可折叠的text区域
 *
 */
public class PostText extends LinearLayout implements View.OnClickListener {

    EmojiconTextView descText;
    TextView opButton;
    private boolean layoutChecked;
    int collapsedLines;// 限制显示的长度

    String stateLabelFirst = "收起";// 点击收起
    String stateLabelSecond = "展开";// 点击展开

    public PostText(Context context) {
        this(context, null);
    }

    public PostText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ensures that there are two child views added :
        // desc_tv
        // desc_op_tv

        View v = inflate(context, R.layout.yxt_post_extend_layout, this);

        v.setPadding(0, -1, 0, 0);

        descText = (EmojiconTextView) v.findViewById(R.id.desc_tv);
        opButton = (TextView) v.findViewById(R.id.desc_op_tv);
        opButton.setOnClickListener(this);
    }

    public final void setDescription(CharSequence descr, TextView.BufferType type) {
        descText.setText(descr, type);
        descText.setTextColor(Color.parseColor("#535353"));
        collapsedLines = 2;
        layoutChecked = false;

        requestLayout();
    }

    @Override
    public void onClick(View v) {
        layoutChecked = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!layoutChecked) {
            // Setting the flag first means the check runs once per request rather than on every
            // layout.
            layoutChecked = true;

            // Up to 100 lines, the button is hidden and the text may use up to 101 lines. Longer
            // text is handed to PostTextToggleTask, which is posted to run after this layout pass.
            final int lineCount = descText.getLineCount();
            if (lineCount <= 100) {
                collapsedLines = 0;
                opButton.setVisibility(View.GONE);
                descText.setMaxLines(101);
            } else {
                post(new PostTextToggleTask(this));
            }
        }
    }

}
