/*
 * Finds the content text in the privacy dialog's view and connects both buttons to the dialog's
 * onClick through debouncing listeners. The button views are kept so unbind can remove their
 * listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
    public UserPrivacyDialog target;

    /**
     * These references outlive the constructor so unbind can detach the click listeners set on
     * these views.
     */
    public View btnNoUseView;
    public View btnGotItView;

    public UserPrivacyDialog_ViewBinding(UserPrivacyDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnNoUse, "method 'onClick'");
        this.btnNoUseView = view;
        // DebouncingOnClickListener drops taps that come too close together, which adds to the
        // dialog's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGotIt, "method 'onClick'");
        this.btnGotItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserPrivacyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        // Removing the listeners stops taps from reaching a dialog that is already unbound.
        this.btnNoUseView.setOnClickListener(null);
        this.btnNoUseView = null;
        this.btnGotItView.setOnClickListener(null);
        this.btnGotItView = null;
    }
}
