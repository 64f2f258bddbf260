/*
 * Connects IxneLorEditTradeActivity's annotated fields to the views in its layout. The constructor
 * looks up each required view in source and assigns it to the activity. Some containers are only
 * looked up, not kept. btnBuy gets a debounced listener that forwards to onClick. unbind clears
 * the assigned fields and the listener, and may run only once.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class IxneLorEditTradeActivity_ViewBinding implements Unbinder {
  public IxneLorEditTradeActivity target;

  public View btnBuyView;

  public IxneLorEditTradeActivity_ViewBinding(final IxneLorEditTradeActivity target, View source) {
    this.target = target;

    View view;
    target.tvChooseIxneLor = Utils.findRequiredViewAsType(source, R.id.tvChooseIxneLor, "field 'tvChooseIxneLor'", TextView.class);
    // Only checks that the container exists; nothing is stored, so a missing view fails at bind
    // time instead of later.
    Utils.findRequiredView(source, R.id.rlChooseIxneLor, "field 'rlChooseIxneLor'");
    target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
    target.rlChooseGame = Utils.findRequiredView(source, R.id.rlChooseGame, "field 'rlChooseGame'");
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
    Utils.findRequiredView(source, R.id.rlChooseGameArea, "field 'rlChooseGameArea'");
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
    Utils.findRequiredView(source, R.id.rlPrice, "field 'rlPrice'");
    target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
    Utils.findRequiredView(source, R.id.rlGameTitle, "field 'rlGameTitle'");
    target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
    Utils.findRequiredView(source, R.id.llGameDetail, "field 'llGameDetail'");
    target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
    Utils.findRequiredView(source, R.id.llGamePassWord, "field 'llGamePassWord'");
    Utils.findRequiredViewAsType(source, R.id.tvGameScreen, "field 'tvGameScreen'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvGameScreenTips, "field 'tvGameScreenTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    // Verifies the view is a Button while keeping the plain View reference for unbinding.
    Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    // Debounced, so a second tap arriving right after the first is dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IxneLorEditTradeActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseIxneLor = null;
    target.tvChooseGame = null;
    target.rlChooseGame = null;
    target.tvPaySum = null;
    target.etChooseGameArea = null;
    target.etPrice = null;
    target.tvPriceTips = null;
    target.etGameTitle = null;
    target.etGameDetail = null;
    target.etGamePassWord = null;
    target.rvImages = null;
    target.rvVideo = null;

    // Removes the listener so the button no longer holds the activity through the inner class.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
