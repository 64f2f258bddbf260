/*
 * Connects a CouponGameDetailNewAdapter.Holder to the seven views of its row and releases them
 * later. The constructor finds each id in the row view, checks its type and stores it on the
 * holder. unbind drops the holder reference and then nulls the same seven fields.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CouponGameDetailNewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public CouponGameDetailNewAdapter.Holder target;

  public CouponGameDetailNewAdapter$Holder_ViewBinding(CouponGameDetailNewAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the named widget type, so a
    // layout change fails as soon as the holder is created.
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponGameDetailNewAdapter.Holder target = this.target;
    // Reading target first and clearing it before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYuan = null;
    target.tvMoney = null;
    target.tvReachMoney = null;
    target.ivFirstReceiveCoupon = null;
    target.tvRemark = null;
    target.tvPeriod = null;
    target.tvAction = null;
  }
}
