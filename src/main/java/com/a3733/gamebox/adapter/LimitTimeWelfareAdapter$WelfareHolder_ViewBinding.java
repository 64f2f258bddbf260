/*
 * Binds the single required LinearLayout of a LimitTimeWelfareAdapter.WelfareHolder from its item
 * view and releases it again on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class LimitTimeWelfareAdapter$WelfareHolder_ViewBinding implements Unbinder {

    public LimitTimeWelfareAdapter.WelfareHolder target;

    public LimitTimeWelfareAdapter$WelfareHolder_ViewBinding(LimitTimeWelfareAdapter.WelfareHolder welfareHolder, View view) {
        this.target = welfareHolder;
        welfareHolder.layoutItem = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutItem, "field 'layoutItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LimitTimeWelfareAdapter.WelfareHolder welfareHolder = this.target;
        if (welfareHolder != null) {
            this.target = null;
            welfareHolder.layoutItem = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call already set target to
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
