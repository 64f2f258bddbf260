/*
 * Binds CloseAccountSuccessActivity by requiring the tvBack view and sending its debounced clicks
 * to target.onClick. It keeps the view so that unbind can detach the listener, and a second unbind
 * throws.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CloseAccountSuccessActivity_ViewBinding implements Unbinder {
  public CloseAccountSuccessActivity target;

  public View backView;

  public CloseAccountSuccessActivity_ViewBinding(final CloseAccountSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind fail fast instead of touching released views.
    CloseAccountSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
