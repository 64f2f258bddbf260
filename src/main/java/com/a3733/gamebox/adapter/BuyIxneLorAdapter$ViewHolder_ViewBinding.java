/*
 * Connects a BuyIxneLorAdapter row holder to its views: the constructor stores each looked-up view
 * in the holder field of the same name, and unbind sets all six back to null. unbind may be called
 * only once; the cleared target makes a second call throw.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

/**
 * Binds the six view fields of BuyIxneLorAdapter.ViewHolder from item_ixnelor_buy_new.
 */
public class BuyIxneLorAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BuyIxneLorAdapter.ViewHolder target;

    public BuyIxneLorAdapter$ViewHolder_ViewBinding(BuyIxneLorAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw with the quoted field
        // name, so item_ixnelor_buy_new must keep all six ids.
        target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvGameServer = Utils.findRequiredViewAsType(source, R.id.tvGameServer, "field 'tvGameServer'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvGameRecharge = Utils.findRequiredViewAsType(source, R.id.tvGameRecharge, "field 'tvGameRecharge'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyIxneLorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind fails at the check above instead
        // of running again.
        this.target = null;

        target.ivImgPic = null;
        target.tvTitle = null;
        target.tvGameName = null;
        target.tvGameServer = null;
        target.tvPrice = null;
        target.tvGameRecharge = null;
    }
}
