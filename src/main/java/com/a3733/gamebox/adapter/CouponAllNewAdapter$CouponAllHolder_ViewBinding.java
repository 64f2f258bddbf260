/*
 * Connects each view field of the newer coupon row holder to the view with the matching id in the
 * row's root view, all at construction, and releases those references in unbind. unbind may run
 * only once per binding object.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.mjb.spqsy.R;

public class CouponAllNewAdapter$CouponAllHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a second call finds null and throws.
   */
  public CouponAllNewAdapter.CouponAllHolder target;

  public CouponAllNewAdapter$CouponAllHolder_ViewBinding(CouponAllNewAdapter.CouponAllHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws with the field named in the message, so the
    // item layout must contain all eight ids.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.tvSvip = Utils.findRequiredViewAsType(source, R.id.tvSvip, "field 'tvSvip'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAllNewAdapter.CouponAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the holder no longer keeps the row's views.
    target.rootLayout = null;
    target.ivGameIcon = null;
    target.tvMoney = null;
    target.tvReachMoney = null;
    target.tvRemark = null;
    target.btnAction = null;
    target.ivFirstReceiveCoupon = null;
    target.tvSvip = null;
  }
}
