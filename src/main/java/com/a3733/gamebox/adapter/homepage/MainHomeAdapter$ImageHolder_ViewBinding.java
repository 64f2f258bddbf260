/*
 * Resolves an ImageHolder's title, "more" row and horizontal RecyclerView from its item view, and
 * nulls them again on unbind. Each lookup is required, so the inflated layout must hold all three
 * ids with matching view classes. unbind works once and throws on any repeated call.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class MainHomeAdapter$ImageHolder_ViewBinding implements Unbinder {

    public MainHomeAdapter.ImageHolder holder;

    public MainHomeAdapter$ImageHolder_ViewBinding(MainHomeAdapter.ImageHolder target, View source) {
        this.holder = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.ImageHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.tvTitle = null;
        target.llMore = null;
        target.recyclerView = null;
    }
}
