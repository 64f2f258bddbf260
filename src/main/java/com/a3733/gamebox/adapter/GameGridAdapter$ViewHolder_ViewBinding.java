/*
 * Looks up the icon and title views of a GameGridAdapter row by id, stores them in its ViewHolder,
 * and clears them again on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

/**
 * GameGridAdapter 的 ViewHolder 视图绑定
 */
public class GameGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameGridAdapter.ViewHolder target;

    public GameGridAdapter$ViewHolder_ViewBinding(GameGridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        GameGridAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
    }
}
