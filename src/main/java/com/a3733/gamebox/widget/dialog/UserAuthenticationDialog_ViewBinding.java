/*
 * Finds the camera and gallery rows in the dialog's inflated view and assigns them to the dialog's
 * fields after the base binding has run. unbind nulls both rows, then runs the base unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UserAuthenticationDialog_ViewBinding extends BaseDialog_ViewBinding {
    public UserAuthenticationDialog target;

    public UserAuthenticationDialog_ViewBinding(UserAuthenticationDialog target, View source) {
        super(target, source);

        this.target = target;

        target.llCamera = Utils.findRequiredViewAsType(source, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
        target.llGallery = Utils.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserAuthenticationDialog target = this.target;
        // Clearing target on the first call makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCamera = null;
        target.llGallery = null;

        super.unbind();
    }
}
