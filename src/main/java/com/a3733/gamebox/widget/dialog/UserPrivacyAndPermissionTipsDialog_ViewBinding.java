/*
 * Finds the root layout, logo, content text and both answer buttons in the privacy dialog's view
 * and assigns them to its fields. The dialog extends Dialog directly, so this binding implements
 * Unbinder itself and has no base binding to call.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UserPrivacyAndPermissionTipsDialog_ViewBinding implements Unbinder {
    public UserPrivacyAndPermissionTipsDialog target;

    public UserPrivacyAndPermissionTipsDialog_ViewBinding(UserPrivacyAndPermissionTipsDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout. That happens before the
        // dialog's constructor reaches updateContent, so the failure shows up early.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
        target.tvDisAgree = Utils.findRequiredViewAsType(source, R.id.tvDisAgree, "field 'tvDisAgree'", TextView.class);
    }

    @Override
    public void unbind() {
        UserPrivacyAndPermissionTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind throws. This class has no super.unbind to
        // call afterward.
        this.target = null;

        target.rootLayout = null;
        target.ivLogo = null;
        target.tvContent = null;
        target.tvAgree = null;
        target.tvDisAgree = null;
    }
}
