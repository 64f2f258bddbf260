/*
 * The constructor stores the holder and performs one required lookup, which fails construction if
 * the item view has no LinearLayout with the llMore id. No field is ever assigned, so unbind has
 * nothing to clear and throws on every call.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class MainHomeAdapter$ViewPagerHolder_ViewBinding implements Unbinder {

    public MainHomeAdapter.ViewPagerHolder holder;

    public MainHomeAdapter$ViewPagerHolder_ViewBinding(MainHomeAdapter.ViewPagerHolder target, View source) {
        this.holder = target;
        // The constructor requires llMore; the holder has no field to keep it in.
        Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
