/*
 * Finds the five views of a card list row by id and stores them on the holder, then clears them
 * again on unbind. A second unbind throws because target is already null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameGiftTaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameGiftTaoAdapter.ViewHolder target;

  public GameGiftTaoAdapter$ViewHolder_ViewBinding(GameGiftTaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvCarddate = Utils.findRequiredViewAsType(source, R.id.tvCarddate, "field 'tvCarddate'", TextView.class);
    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tvCardname, "field 'tvCardname'", TextView.class);
    target.tvCardpass = Utils.findRequiredViewAsType(source, R.id.tvCardpass, "field 'tvCardpass'", TextView.class);
    // btnGetCode is bound as a TextView to match the holder field, so only TextView methods such
    // as setText and setBackgroundColor are called on it.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    GameGiftTaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvCarddate = null;
    target.tvCardname = null;
    target.tvCardpass = null;
    target.btnGetCode = null;
  }
}
