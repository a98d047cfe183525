/*
 * Six-digit password dialog: a focused EditText receives typing, afterTextChanged moves each
 * character into the input buffer and clears the field, and six TextViews show one asterisk per
 * stored digit. The delete key, on release, removes the last digit and its asterisk. The right
 * button becomes clickable only once all six digits are entered, and getInput hands the buffer to
 * the caller. The views are assigned in onCreate, so the setters only take effect after the dialog
 * is created.
 */
package com.zalterix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;

/**
 * 自定义输入密码对话框
 */
public class PayPasswordDialog extends Dialog implements TextWatcher,
        View.OnKeyListener {

    public PayPasswordDialog(Context context) {
        super(context, R.style.fill_order_dialog);
    }

    /**
     * Holds the entered digits; afterTextChanged never lets it grow past six characters.
     */
    StringBuilder input = new StringBuilder();

    private int width;
    private TextView pwdOne, pwdTwo, pwdThree, pwdFour, pwdFive, pwdSix;

    /**
     * Dot views in entry order, so index n shows digit n + 1.
     */
    private TextView[] pwdViews;

    private TextView rightButton, leftButton, titleView;
    private EditText inputEdit;

    /**
     * Called right after each append, so length is at least 1 and the new digit's slot is length -
     * 1; reaching six digits makes the right button clickable.
     */
    private void refreshDots() {
        int length = input.toString().length();
        if (length <= 6) {
            pwdViews[length - 1].setText("*");
        }
        if (length < 6) {
            rightButton.setClickable(false);
            rightButton.setTextColor(Color.parseColor("#aaaaaa"));
        }
        if (length == 6) {
            rightButton.setClickable(true);
            rightButton.setTextColor(Color.parseColor("#ff9800"));
        }
        Log.d("PayDialog", "input length = " + input.length());
    }

    /**
     * Removes the last digit and clears its dot at the old length - 1; the count is then below
     * six, so the right button is disabled again.
     */
    private void deleteLastDigit() {
        int length = input.toString().length();
        // Returning on an empty buffer keeps pwdViews[length - 1] from indexing -1.
        if (length == 0)
            return;

        if (length > 0 && length <= 6) {
            input.delete(length - 1, length);
        }
        rightButton.setClickable(false);
        rightButton.setTextColor(Color.parseColor("#aaaaaa"));
        pwdViews[length - 1].setText("");
        Log.d("PayDialog", "input length = " + input.length());

    }

    public String getInput() {
        return input.toString();
    }

    public void setDialogTitle(String s) {
        if (titleView != null)
            titleView.setText(s);
    }

    public void setLeftButton(String s, View.OnClickListener l) {
        if (leftButton != null) {
            leftButton.setText(s);
            leftButton.setOnClickListener(l);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() != 0) {
            String text = editable.toString();
            // Copies characters until the buffer holds six: pasting 1234567 into an empty buffer
            // stores 123456 and drops the 7.
            for (int k = 0; k < text.length() && input.length() < 6; k++) {
                input.append(text.charAt(k));
                refreshDots();
            }
            // Clearing the field calls afterTextChanged again with empty text, which the length
            // check skips.
            editable.delete(0, editable.length());
        }

    }

    public void setRightButton(String s, View.OnClickListener l) {
        if (rightButton != null) {
            rightButton.setText(s);
            rightButton.setOnClickListener(l);

            // Keeps the button disabled when it is set up before six digits exist.
            if (input.length() < 6) {
                rightButton.setClickable(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = DPIUtil.getWidth();
        View root = ImageUtil
                .inflate(R.layout.purse_recharge_dialog_layout, null);
        setContentView(root);
        titleView = (TextView) root.findViewById(R.id.dialog_title);
        pwdOne = (TextView) root.findViewById(R.id.sdk2_pwd_one_img);
        pwdTwo = (TextView) root.findViewById(R.id.sdk2_pwd_two_img);
        pwdFour = (TextView) root.findViewById(R.id.sdk2_pwd_four_img);
        pwdFive = (TextView) root.findViewById(R.id.sdk2_pwd_five_img);
        pwdSix = (TextView) root.findViewById(R.id.sdk2_pwd_six_img);
        pwdThree = (TextView) root.findViewById(R.id.sdk2_pwd_three_img);
        inputEdit = (EditText) root.findViewById(R.id.edittext);
        // The array is built in digit order, not the order the views were looked up.
        pwdViews = new TextView[]{pwdOne, pwdTwo, pwdThree, pwdFour,
                pwdFive, pwdSix};
        leftButton = (TextView) findViewById(R.id.dialog_left);
        rightButton = (TextView) findViewById(R.id.dialog_right);
        // Focus goes to the EditText so typing reaches it at once.
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        inputEdit.addTextChangedListener(this);
        inputEdit.setOnKeyListener(this);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one press delete one digit; returning true consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_UP) {
            deleteLastDigit();
            return true;
        }
        return false;
    }
}
