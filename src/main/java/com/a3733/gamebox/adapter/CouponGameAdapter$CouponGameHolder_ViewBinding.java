/*
 * Connects a CouponGameAdapter.CouponGameHolder to the views of its item layout and later releases
 * them. The constructor looks up each id inside the given row view and writes the typed view into
 * the matching holder field. unbind clears those same fields. The holder reference is kept between
 * the two calls, and unbind may run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CouponGameAdapter$CouponGameHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  public CouponGameAdapter.CouponGameHolder target;

  public CouponGameAdapter$CouponGameHolder_ViewBinding(CouponGameAdapter.CouponGameHolder target,
      View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The result is not stored; the lookup only requires that the layout contain an ImageView with
    // this id.
    Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTotal = Utils.findRequiredViewAsType(source, R.id.tvCouponTotal, "field 'tvCouponTotal'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvGetCoupon, "field 'tvGetCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponGameAdapter.CouponGameHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvTitle = null;
    target.tvBriefContent = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvCouponMoney = null;
    target.tvCouponTotal = null;
  }
}
