/*
 * TextView holding number display settings (value 0, duration 1500, decimals 2 and a callback) and
 * a DecimalFormat created once XML inflation finishes.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {
    static final int[] LIMITS = {9, 99, 999, 9999, 99999, 999999, 9999999,
            99999999, 999999999, Integer.MAX_VALUE};
    private int value = 0;
    private long duration = 1500;
    private int decimals = 2;
    private RiseNumberCallback listener = null;
    private DecimalFormat format;

    /**
     * Only this constructor, used for XML inflation, sets white text at 48 sp.
     */
    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextColor(Color.parseColor("#FFFFFF"));
        this.setTextSize(48);
    }

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML, so format stays null for views
        // built in code; the pattern always prints two decimals, so 3.5 becomes 3.50.
        format = new DecimalFormat("##0.00");
    }
}
