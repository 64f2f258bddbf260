/*
 * Binds the four views of a GameH5Adapter row (the item container, icon, title and short text)
 * into its ViewHolder by id, and sets them all to null in unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

/**
 * GameH5Adapter 的 ViewHolder 视图绑定
 */
public class GameH5Adapter$ViewHolder_ViewBinding implements Unbinder {
    public GameH5Adapter.ViewHolder target;

    public GameH5Adapter$ViewHolder_ViewBinding(GameH5Adapter.ViewHolder target, View source) {
        this.target = target;

        // layoutItem is looked up as a plain View with no cast, since the holder only changes its
        // background.
        target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    }

    @Override
    public void unbind() {
        GameH5Adapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutItem = null;
        target.ivGameIcon = null;
        target.tvTitle = null;
        target.tvBriefContent = null;
    }
}
