/*
 * Connects a CouponNewAdapter.Holder to the nine views of its coupon row and releases them again.
 * The constructor finds each id inside the row view, checks it against the expected widget type
 * and writes it into the holder field of the same name. unbind clears all nine fields and the
 * stored holder, so the holder keeps no view references.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CouponNewAdapter$Holder_ViewBinding implements Unbinder {
  public CouponNewAdapter.Holder target;

  public CouponNewAdapter$Holder_ViewBinding(CouponNewAdapter.Holder target, View source) {
    this.target = target;

    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    // ivCouponStyle and tvExpireTime are the two views this row has beyond those of the
    // game-detail coupon row.
    target.ivCouponStyle = Utils.findRequiredViewAsType(source, R.id.ivCouponStyle, "field 'ivCouponStyle'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.Holder target = this.target;
    // Calling unbind a second time throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYuan = null;
    target.tvMoney = null;
    target.tvReachMoney = null;
    target.ivFirstReceiveCoupon = null;
    target.tvRemark = null;
    target.tvPeriod = null;
    target.ivCouponStyle = null;
    target.tvAction = null;
    target.tvExpireTime = null;
  }
}
