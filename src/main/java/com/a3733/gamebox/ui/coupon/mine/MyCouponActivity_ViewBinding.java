/*
 * Binds MyCouponActivity's two guide views by id from the source view, checking that they are an
 * ImageView and a TextView. Both fields are cleared on unbind.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  public MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.ivCouponToKnow = Utils.findRequiredViewAsType(source, R.id.ivCouponToKnow, "field 'ivCouponToKnow'", ImageView.class);
    target.tvCouponUseGuide = Utils.findRequiredViewAsType(source, R.id.tvCouponUseGuide, "field 'tvCouponUseGuide'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCouponToKnow = null;
    target.tvCouponUseGuide = null;
  }
}
