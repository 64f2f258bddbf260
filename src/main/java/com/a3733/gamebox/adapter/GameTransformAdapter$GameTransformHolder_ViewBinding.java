/*
 * Attaches the game row's views to a GameTransformHolder by resource id and detaches them on
 * unbind. Every lookup in the constructor is required, so a layout missing any of these ids throws
 * while the holder is created. Seven results are stored on the holder, and two are only checked
 * for presence. unbind clears those seven fields and the holder reference, and it throws if it is
 * called again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameTransformAdapter$GameTransformHolder_ViewBinding implements Unbinder {
  public GameTransformAdapter.GameTransformHolder holder;

  public GameTransformAdapter$GameTransformHolder_ViewBinding(GameTransformAdapter.GameTransformHolder holder,
      View source) {
    this.holder = holder;

    holder.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    holder.tvCouponTotal = Utils.findRequiredViewAsType(source, R.id.tvCouponTotal, "field 'tvCouponTotal'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivIconTag here and tvExChange below are looked up only so that their absence fails; neither
    // is kept.
    Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.tvExChange, "field 'tvExChange'", TextView.class);
  }

  @Override
  public void unbind() {
    GameTransformAdapter.GameTransformHolder holder = this.holder;
    // Null means the bindings were already cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvCouponMoney = null;
    holder.tvCouponTotal = null;
    holder.tvTitle = null;
    holder.tvBriefContent = null;
    holder.layoutTag = null;
    holder.tvOtherInfo = null;
    holder.ivGameIcon = null;
  }
}
