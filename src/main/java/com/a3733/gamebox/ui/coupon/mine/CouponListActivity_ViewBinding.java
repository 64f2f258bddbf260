/*
 * Binds the six view fields of CouponListActivity to views found by id in the given source, and
 * sets them to null on unbind. Every field is typed as View, so plain findRequiredView is used
 * with no type check, and a missing id fails at binding time.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  public CouponListActivity target;

  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
    target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.btnDesc = Utils.findRequiredView(source, R.id.btnDesc, "field 'btnDesc'");
    target.rlWeekMonth = Utils.findRequiredView(source, R.id.rlWeekMonth, "field 'rlWeekMonth'");
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.rvContainer = null;
    target.rootView = null;
    target.ivClose = null;
    target.btnDesc = null;
    target.rlWeekMonth = null;
  }
}
