/*
 * Wires ClockInSuccessDialog to its layout. tvMsg is stored in the dialog's field and also gets a
 * click listener; ivClose only gets a listener. Both listeners forward to the dialog's onClick,
 * which tells them apart by id. msgView and closeView keep the views so that unbind can detach the
 * listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class ClockInSuccessDialog_ViewBinding implements Unbinder {
  public ClockInSuccessDialog target;

  public View msgView;
  public View closeView;

  public ClockInSuccessDialog_ViewBinding(final ClockInSuccessDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and ButterKnife puts it in the
    // exception it throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    msgView = view;
    // ButterKnife's debouncing listener filters clicks before onClick applies its own isFastClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockInSuccessDialog target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    // The listeners are removed as well as the references, because each anonymous callback
    // captures the dialog.
    msgView.setOnClickListener(null);
    msgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
