/*
 * Attaches the exchange row's views to a TransFormHolder by resource id and detaches them on
 * unbind. Each constructor lookup is required, so a missing id throws while the holder is being
 * built; five text views are stored on the holder. unbind may run once, because it clears the
 * stored holder and a second call throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameTransFormExChangeAdapter$TransFormHolder_ViewBinding implements Unbinder {
  public GameTransFormExChangeAdapter.TransFormHolder holder;

  public GameTransFormExChangeAdapter$TransFormHolder_ViewBinding(GameTransFormExChangeAdapter.TransFormHolder holder,
      View source) {
    this.holder = holder;

    holder.tvTransFormPoint = Utils.findRequiredViewAsType(source, R.id.tvTransFormPoint, "field 'tvTransFormPoint'", TextView.class);
    // The icon lookup only checks that ivIcon exists with the right type; its result is not stored
    // on the holder.
    Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    holder.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    holder.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    holder.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    holder.tvExChange = Utils.findRequiredViewAsType(source, R.id.tvExChange, "field 'tvExChange'", TextView.class);
  }

  @Override
  public void unbind() {
    GameTransFormExChangeAdapter.TransFormHolder holder = this.holder;
    // A null holder means unbind has already run, and throwing stops a second clearing pass.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvTransFormPoint = null;
    holder.tvCoupon = null;
    holder.tvReachMoney = null;
    holder.tvPeriod = null;
    holder.tvExChange = null;
  }
}
