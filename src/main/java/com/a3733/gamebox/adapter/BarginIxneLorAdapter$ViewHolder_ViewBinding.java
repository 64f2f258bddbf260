/*
 * Connects a BarginIxneLorAdapter row holder to its views: the constructor looks up five views
 * under the row root and stores them on the holder, and unbind sets those fields back to null.
 * unbind works only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

/**
 * Binds the ViewHolder fields to the views of item_ixnelor_bargin by id.
 */
public class BarginIxneLorAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BarginIxneLorAdapter.ViewHolder target;

    public BarginIxneLorAdapter$ViewHolder_ViewBinding(BarginIxneLorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is missing from
        // the row or the view has another type, so the layout must keep all five ids.
        target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvGameServer = Utils.findRequiredViewAsType(source, R.id.tvGameServer, "field 'tvGameServer'", TextView.class);
        target.tvPutOnDays = Utils.findRequiredViewAsType(source, R.id.tvPutOnDays, "field 'tvPutOnDays'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        BarginIxneLorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind stops at the guard above.
        this.target = null;

        target.ivImgPic = null;
        target.tvGameName = null;
        target.tvGameServer = null;
        target.tvPutOnDays = null;
        target.tvPrice = null;
    }
}
