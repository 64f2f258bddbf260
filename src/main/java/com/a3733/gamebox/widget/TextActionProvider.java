/*
 * Gives a menu item a centred TextView as its action view. The text and click listener are kept in
 * fields so they can be set before or after onCreateActionView. Each setter stores the value and
 * applies it at once if the view already exists.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import common.view.ViewUtils;

/**
 * A toolbar action shown as plain text (menu_trans_form: "密码登录", "短信登录", ...).
 */
public class TextActionProvider extends ActionProvider {

    public TextView textView;
    public CharSequence text;
    public View.OnClickListener onClickListener;

    public TextActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // Every call creates a new view that replaces the stored one; the values stored so far are
        // applied to it below.
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xFF333333);
        int padding = ViewUtils.dpToPx(12);
        textView.setPadding(padding, 0, padding, 0);
        // The text is null until setText has been called.
        textView.setText(text);
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        if (textView != null) {
            textView.setOnClickListener(listener);
        }
    }
}
