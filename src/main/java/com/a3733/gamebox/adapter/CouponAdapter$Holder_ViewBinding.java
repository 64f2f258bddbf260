/*
 * Looks up the twelve views of a coupon row, assigns them to the holder's fields, and clears them
 * again on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.mjb.spqsy.R;

public class CouponAdapter$Holder_ViewBinding implements Unbinder {
  public CouponAdapter.Holder target;

  /**
   * ButterKnife.bind in the holder constructor reaches this constructor, with source being the row
   * view passed there.
   */
  public CouponAdapter$Holder_ViewBinding(CouponAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another class; btnAction
    // must be a RadiusTextView, not a plain TextView.
    target.llSvipLayout = Utils.findRequiredViewAsType(source, R.id.llSvipLayout, "field 'llSvipLayout'", LinearLayout.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
    target.ivCouponUsed = Utils.findRequiredViewAsType(source, R.id.ivCouponUsed, "field 'ivCouponUsed'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
    target.rlCouponLayout = Utils.findRequiredViewAsType(source, R.id.rlCouponLayout, "field 'rlCouponLayout'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.Holder target = this.target;
    // A second unbind throws because the target is already cleared. After a successful unbind, the
    // holder's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSvipLayout = null;
    target.ivFirstReceiveCoupon = null;
    target.ivSvip = null;
    target.ivCouponUsed = null;
    target.tvMoney = null;
    target.tvYuan = null;
    target.tvTitle = null;
    target.tvReachMoney = null;
    target.tvPeriod = null;
    target.btnAction = null;
    target.rlCouponLayout = null;
    target.tvRemark = null;
  }
}
