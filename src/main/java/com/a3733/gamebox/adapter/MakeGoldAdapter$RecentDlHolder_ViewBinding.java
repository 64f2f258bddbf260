/*
 * Binds and later clears the RecentDlSwitcher field of a MakeGoldAdapter.RecentDlHolder.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.mjb.spqsy.R;

public class MakeGoldAdapter$RecentDlHolder_ViewBinding implements Unbinder {

    public MakeGoldAdapter.RecentDlHolder target;

    /**
     * The lookup fails at construction if recentDlSwitcher is missing from the layout or has
     * another type.
     */
    public MakeGoldAdapter$RecentDlHolder_ViewBinding(MakeGoldAdapter.RecentDlHolder recentDlHolder, View view) {
        this.target = recentDlHolder;
        recentDlHolder.recentDlSwitcher = (RecentDlSwitcher) Utils.findRequiredViewAsType(view, R.id.recentDlSwitcher, "field 'recentDlSwitcher'", RecentDlSwitcher.class);
    }

    @Override
    public void unbind() {
        MakeGoldAdapter.RecentDlHolder recentDlHolder = this.target;
        if (recentDlHolder != null) {
            this.target = null;
            recentDlHolder.recentDlSwitcher = null;
            return;
        }
        // Thrown on a repeated unbind, since target is nulled on the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
