/*
 * Connects the record-list row holder's view fields to the views inside one inflated row, and
 * releases them later. The constructor looks up each id in the source view and assigns the view to
 * the matching holder field. unbind drops the holder reference first and then clears the fields,
 * so the holder stops keeping the row's views. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name plus "_ViewBinding", so both names must stay in step.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class BuyIxneLorRecycleRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BuyIxneLorRecycleRecordAdapter.ViewHolder target;

  public BuyIxneLorRecycleRecordAdapter$ViewHolder_ViewBinding(
      BuyIxneLorRecycleRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from the row layout. A layout that lacks any of these ids therefore fails as soon as
    // the holder is constructed, not later when a row is bound.
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tvPtb, "field 'tvPtb'", TextView.class);
    target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
    target.tvRedeem = Utils.findRequiredViewAsType(source, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    target.tvHaveRedeem = Utils.findRequiredViewAsType(source, R.id.tvHaveRedeem, "field 'tvHaveRedeem'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvNoWayRedeem = Utils.findRequiredViewAsType(source, R.id.tvNoWayRedeem, "field 'tvNoWayRedeem'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.tvRecycleTime = Utils.findRequiredViewAsType(source, R.id.tvRecycleTime, "field 'tvRecycleTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyIxneLorRecycleRecordAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPtbNum = null;
    target.tvRedeem = null;
    target.tvHaveRedeem = null;
    target.tvDelete = null;
    target.tvNoWayRedeem = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.tvPaySum = null;
    target.tvRecycleTime = null;
  }
}
