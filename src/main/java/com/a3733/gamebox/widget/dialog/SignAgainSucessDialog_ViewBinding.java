/*
 * Binds tvMsg and routes clicks on ivClose to SignAgainSucessDialog.onClick, keeping the ivClose
 * view so that unbind can detach its listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class SignAgainSucessDialog_ViewBinding implements Unbinder {
  public SignAgainSucessDialog target;

  public View viewIvClose;

  public SignAgainSucessDialog_ViewBinding(final SignAgainSucessDialog target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    // DebouncingOnClickListener passes the click on through doClick, and the view itself goes to
    // onClick so that its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignAgainSucessDialog target = this.target;
    // A second unbind throws. After tvMsg is cleared, the click listener is removed so the view no
    // longer calls into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
