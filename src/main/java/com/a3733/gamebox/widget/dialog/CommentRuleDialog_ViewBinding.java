/*
 * Binds tvConfirm of CommentRuleDialog from the inflated root and clears it on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CommentRuleDialog_ViewBinding implements Unbinder {
  public CommentRuleDialog target;

  public CommentRuleDialog_ViewBinding(CommentRuleDialog target, View source) {
    this.target = target;

    // Throws, naming field 'tvConfirm', if the layout lacks that id or the view is not a TextView.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentRuleDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
  }
}
