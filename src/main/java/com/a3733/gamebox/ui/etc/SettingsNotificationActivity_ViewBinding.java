/*
 * Connects SettingsNotificationActivity's four fields to its layout and forwards debounced clicks
 * on btnDND to the activity's no-argument onClick. btnDND is the only view given a listener, so it
 * alone is also kept in viewBtnDND for unbind to detach. unbind nulls the fields and the listener,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.SettingItem;
import com.mjb.spqsy.R;

public class SettingsNotificationActivity_ViewBinding implements Unbinder {
    public SettingsNotificationActivity target;
    public View viewBtnDND;

    public SettingsNotificationActivity_ViewBinding(SettingsNotificationActivity settingsNotificationActivity, View view) {
        this.target = settingsNotificationActivity;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class.
        settingsNotificationActivity.itemNotification = Utils.findRequiredViewAsType(view, R.id.itemNotification, "field 'itemNotification'", SettingItem.class);
        settingsNotificationActivity.itemDND = Utils.findRequiredViewAsType(view, R.id.itemDND, "field 'itemDND'", SettingItem.class);
        settingsNotificationActivity.tvDND = Utils.findRequiredViewAsType(view, R.id.tvDND, "field 'tvDND'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btnDND, "field 'btnDND' and method 'onClick'");
        settingsNotificationActivity.btnDND = findRequiredView;
        this.viewBtnDND = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is not passed on, because onClick takes no argument.
                settingsNotificationActivity.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsNotificationActivity settingsNotificationActivity = this.target;
        if (settingsNotificationActivity != null) {
            this.target = null;
            settingsNotificationActivity.itemNotification = null;
            settingsNotificationActivity.itemDND = null;
            settingsNotificationActivity.tvDND = null;
            settingsNotificationActivity.btnDND = null;
            this.viewBtnDND.setOnClickListener(null);
            this.viewBtnDND = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
