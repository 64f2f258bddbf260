/*
 * Performs the view lookups for GameInformationLayout's @BindView fields when ButterKnife.bind is
 * called with that layout, and clears those fields again on unbind.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameInformationLayout_ViewBinding implements Unbinder {

    public GameInformationLayout target;

    public GameInformationLayout_ViewBinding(GameInformationLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view with the id is missing or has another type, so
        // the inflated layout must contain all four text views.
        target.tvShowCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvShowCurrentVersion, "field 'tvShowCurrentVersion'", TextView.class);
        target.tvShowFileSize = Utils.findRequiredViewAsType(source, R.id.tvShowFileSize, "field 'tvShowFileSize'", TextView.class);
        target.tvShowOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvShowOnlineTime, "field 'tvShowOnlineTime'", TextView.class);
        target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.tvShowCompanyName, "field 'tvShowCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {
        GameInformationLayout target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShowCurrentVersion = null;
        target.tvShowFileSize = null;
        target.tvShowOnlineTime = null;
        target.tvShowCompanyName = null;
    }
}
