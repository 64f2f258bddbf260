/*
 * ButterKnife binding for LoginVerifyCodeActivity. The constructor finds each view in source,
 * stores the ones the activity declares as fields, and sends clicks on five views to
 * target.onClick through debouncing listeners. Those five clickable views are also kept here so
 * that unbind can detach their listeners. unbind clears the activity's fields and the listeners
 * and works only once; a second call throws.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.mjb.spqsy.R;

public class LoginVerifyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mark the bindings as
     * cleared.
     */
    public LoginVerifyCodeActivity target;

    /**
     * Kept only so unbind can remove their click listeners. Of these five views, only
     * btnDeletePhone is also stored on the activity.
     */
    public View btnDeletePhoneView;
    public View btnLoginView;
    public View llCountryAreaView;
    public View btnTPLoginQQView;
    public View btnTPLoginWechatView;

    public LoginVerifyCodeActivity_ViewBinding(final LoginVerifyCodeActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequired* helpers throw IllegalStateException when the id is missing
        // from the layout or the view has another type, so a layout mismatch fails at bind time.
        target.etPhone = ((EditText) Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class));
        View view;
        view = Utils.findRequiredView(source, R.id.btnDeletePhone, "field 'btnDeletePhone' and method 'onClick'");
        target.btnDeletePhone = ((ImageView) Utils.castView(view, R.id.btnDeletePhone, "field 'btnDeletePhone'", ImageView.class));
        btnDeletePhoneView = view;
        // ButterKnife's DebouncingOnClickListener ignores further taps until its posted re-enable
        // runs, ahead of the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSecurityCode = ((EditText) Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class));
        target.btnGetCode = ((GetCodeButton) Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class));
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        // The cast result is discarded; the call only checks that btnLogin is a Button.
        Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCountryCode = ((TextView) Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class));
        view = Utils.findRequiredView(source, R.id.llCountryArea, "field 'llCountryArea' and method 'onClick'");
        Utils.castView(view, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
        llCountryAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbCheck = ((CheckBox) Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class));
        // Looked up only to require that tvDeclaration exists with that type; the result is not
        // stored.
        Utils.findRequiredViewAsType(source, R.id.tvDeclaration, "field 'tvDeclaration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnTPLoginQQ, "field 'btnTPLoginQQ' and method 'onClick'");
        Utils.castView(view, R.id.btnTPLoginQQ, "field 'btnTPLoginQQ'", ImageView.class);
        btnTPLoginQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTPLoginWechat, "field 'btnTPLoginWechat' and method 'onClick'");
        Utils.castView(view, R.id.btnTPLoginWechat, "field 'btnTPLoginWechat'", ImageView.class);
        btnTPLoginWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same as tvDeclaration: btnTPLoginSina must exist as an ImageView, but nothing keeps it
        // or listens to it.
        Utils.findRequiredViewAsType(source, R.id.btnTPLoginSina, "field 'btnTPLoginSina'", ImageView.class);
        target.layoutTPLogin = ((LinearLayout) Utils.findRequiredViewAsType(source, R.id.layoutTPLogin, "field 'layoutTPLogin'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        LoginVerifyCodeActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity holds no view references
        // after unbinding.
        target.etPhone = null;
        target.btnDeletePhone = null;
        target.etSecurityCode = null;
        target.btnGetCode = null;
        target.tvCountryCode = null;
        target.cbCheck = null;
        target.layoutTPLogin = null;

        // Removes the listeners through the stored View fields, since four of these views have no
        // field on the activity.
        btnDeletePhoneView.setOnClickListener(null);
        btnDeletePhoneView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        llCountryAreaView.setOnClickListener(null);
        llCountryAreaView = null;
        btnTPLoginQQView.setOnClickListener(null);
        btnTPLoginQQView = null;
        btnTPLoginWechatView.setOnClickListener(null);
        btnTPLoginWechatView = null;
    }
}
