/*
 * Binds the order-row views of an OrderAdapter.MyOrderHolder from an inflated item view and later
 * releases them. The constructor finds each view by its id in source and stores it on the holder.
 * unbind sets those same fields and the stored target to null. A holder can therefore be bound
 * once and then unbound once, in that order.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class OrderAdapter$MyOrderHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  public OrderAdapter.MyOrderHolder target;

  public OrderAdapter$MyOrderHolder_ViewBinding(OrderAdapter.MyOrderHolder target, View source) {
    this.target = target;
    // Each lookup throws if source has no view with that id, or if the view is not of the given
    // class. The string names the field in that error. A layout missing any of these ids fails
    // here, when the holder is created, rather than later when the holder is used.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvCheckFailTips, "field 'tvCheckFailTips'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvServerArea = Utils.findRequiredViewAsType(source, R.id.tvServerArea, "field 'tvServerArea'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.llGameDetail, "field 'llGameDetail'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tvPtb, "field 'tvPtb'", TextView.class);
    target.tvPtbTips = Utils.findRequiredViewAsType(source, R.id.tvPtbTips, "field 'tvPtbTips'", TextView.class);
    target.rlGame = Utils.findRequiredViewAsType(source, R.id.rlGame, "field 'rlGame'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvWaitCheckTips, "field 'tvWaitCheckTips'", TextView.class);
    target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    OrderAdapter.MyOrderHolder target = this.target;
    if (target != null) {
      // The target is cleared before the fields so that a second unbind finds null and reaches the
      // exception below.
      this.target = null;
      target.tvResult = null;
      target.tvTime = null;
      target.tvEdit = null;
      target.tvAction = null;
      target.tvChange = null;
      target.ivImg = null;
      target.tvTitle = null;
      target.tvServerArea = null;
      target.tvContent = null;
      target.tvPrice = null;
      target.tvPtb = null;
      target.tvPtbTips = null;
      target.rlGame = null;
      target.platformContainer = null;
      return;
    }
    // Reached only when unbind runs again after the bindings were already released.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
