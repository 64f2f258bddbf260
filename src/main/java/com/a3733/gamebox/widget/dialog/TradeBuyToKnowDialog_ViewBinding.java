/*
 * Binds the five views that TradeBuyToKnowDialog uses and nulls them on unbind; it attaches no
 * click listeners, because the dialog wires its own.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class TradeBuyToKnowDialog_ViewBinding implements Unbinder {
  public TradeBuyToKnowDialog target;

  public TradeBuyToKnowDialog_ViewBinding(TradeBuyToKnowDialog target, View source) {
    this.target = target;

    // buyLine is looked up as a plain View, since the dialog only changes its layout params; the
    // other views are checked against their declared types.
    target.buyLine = Utils.findRequiredView(source, R.id.buyLine, "field 'buyLine'");
    target.ivBuyOne = Utils.findRequiredViewAsType(source, R.id.ivBuyOne, "field 'ivBuyOne'", ImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tvBuyTips, "field 'tvBuyTips'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeBuyToKnowDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyLine = null;
    target.ivBuyOne = null;
    target.cbCheck = null;
    target.tvSure = null;
    target.tvBuyTips = null;
  }
}
