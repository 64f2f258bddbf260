/*
 * Binds the coupon page's three view fields to views found by id in the source view and clears
 * them on unbind, which may run only once.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class AllCouponActivity_ViewBinding implements Unbinder {
  public AllCouponActivity target;

  /**
   * Each lookup is required and fails with an exception naming the field if the id is missing or
   * the view has the wrong type.
   */
  public AllCouponActivity_ViewBinding(AllCouponActivity target, View source) {
    this.target = target;

    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tvMyCoupon, "field 'tvMyCoupon'", TextView.class);
    target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCoupon = null;
    target.redPoint = null;
    target.layoutContainer = null;
  }
}
