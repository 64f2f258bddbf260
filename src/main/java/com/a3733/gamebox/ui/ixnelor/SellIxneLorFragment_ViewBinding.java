/*
 * Wires SellIxneLorFragment to its layout. The constructor looks up each required view, stores it
 * in the fragment's fields, and routes clicks on rlChooseGame, rlChooseIxneLor and btnBuy to the
 * fragment's onClick through debouncing listeners. unbind later clears those fields and listeners.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class SellIxneLorFragment_ViewBinding implements Unbinder {
  public SellIxneLorFragment target;

  public View rlChooseGameView;

  public View rlChooseIxneLorView;

  public View btnBuyView;

  /**
   * Each lookup fails with the quoted field or method name if the id is missing from source, so
   * layout and fields must stay in sync.
   */
  public SellIxneLorFragment_ViewBinding(final SellIxneLorFragment target, View source) {
    this.target = target;

    View view;
    target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlChooseGame, "field 'rlChooseGame' and method 'onClick'");
    target.rlChooseGame = view;
    rlChooseGameView = view;
    // The debouncing wrapper drops rapid repeat taps before onClick's own checks run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChooseIxneLor = Utils.findRequiredViewAsType(source, R.id.tvChooseIxneLor, "field 'tvChooseIxneLor'", TextView.class);
    target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
    target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
    target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
    target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    // This view has no field on the fragment. It is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rlChooseIxneLor, "method 'onClick'");
    rlChooseIxneLorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellIxneLorFragment target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseGame = null;
    target.rlChooseGame = null;
    target.tvChooseIxneLor = null;
    target.etChooseGameArea = null;
    target.etPrice = null;
    target.tvPriceTips = null;
    target.etGameTitle = null;
    target.etGameDetail = null;
    target.etGamePassWord = null;
    target.rvImages = null;
    target.tvPaySum = null;
    target.rvVideo = null;

    // Detaching the listeners stops the views from keeping a reference to the old fragment through
    // the anonymous classes.
    rlChooseGameView.setOnClickListener(null);
    rlChooseGameView = null;
    rlChooseIxneLorView.setOnClickListener(null);
    rlChooseIxneLorView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
