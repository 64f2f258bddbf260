/*
 * Settings row inflated from view_setting_item. The constructor reads the initial title, the
 * right-side text and which right-side control to show once from XML attributes. Afterwards
 * setTitle, setRightText and the getters work on the inflated views directly, while switch and
 * arrow visibility are set only at construction.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mjb.spqsy.R;

/**
 * One row of a settings list: a title on the left and, on the right, a text, a switch or an arrow
 * (attributes settingTitle, settingRightText, settingSwitch, settingArrow).
 */
public class SettingItem extends LinearLayout {

    public TextView tvTitle;
    public TextView tvRight;
    public SwitchCompat switchRight;
    public ImageView ivArrow;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated children to this LinearLayout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        tvTitle = findViewById(R.id.tvSettingTitle);
        tvRight = findViewById(R.id.tvSettingRight);
        switchRight = findViewById(R.id.switchSettingRight);
        ivArrow = findViewById(R.id.ivSettingArrow);

        // With null attrs, as from the one-argument constructor, the defaults apply: no title, no
        // right text, no switch and a visible arrow.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        tvTitle.setText(a.getString(R.styleable.SettingItem_settingTitle));
        tvRight.setText(a.getString(R.styleable.SettingItem_settingRightText));
        boolean showSwitch = a.getBoolean(R.styleable.SettingItem_settingSwitch, false);
        // The arrow defaults to the opposite of settingSwitch, so a switch row has no arrow unless
        // settingArrow is explicitly true, in which case both show.
        boolean showArrow = a.getBoolean(R.styleable.SettingItem_settingArrow, !showSwitch);
        // Recycled only after the last attribute read, because a TypedArray cannot be read once
        // recycled.
        a.recycle();
        switchRight.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
        ivArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public SwitchCompat getSwitchRight() {
        return switchRight;
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }
}
