/*
 * Binds tvText and tvAmount and sends clicks on both ivClose and btnAction to the same
 * SvipTipDialog.onClick, which branches on the view id. Both clickable views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class SvipTipDialog_ViewBinding implements Unbinder {
  public SvipTipDialog target;

  public View viewIvClose;

  public View viewBtnAction;

  public SvipTipDialog_ViewBinding(final SvipTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // findRequiredView names the target method in its message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAction, "method 'onClick'");
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SvipTipDialog target = this.target;
    // Unbinding twice throws. The text fields are nulled and both listeners detached, so the views
    // no longer reach the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvAmount = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
  }
}
