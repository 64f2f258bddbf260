/*
 * Binds CouponGameActivity's layoutContainer field to the view with that id inside the given
 * source view, checking that it is a LinearLayout. The field is cleared again on unbind.
 */
package com.a3733.gamebox.ui.coupon.game;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CouponGameActivity_ViewBinding implements Unbinder {
  public CouponGameActivity target;

  public CouponGameActivity_ViewBinding(CouponGameActivity target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponGameActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
