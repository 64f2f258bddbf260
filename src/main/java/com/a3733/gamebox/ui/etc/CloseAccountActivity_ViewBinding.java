/*
 * Binds CloseAccountActivity's views from the inflated layout. The constructor looks up the tips
 * text and the confirm button, then routes the button's clicks through a debouncing listener to
 * target.onClick. unbind clears both so the activity's views can be released, and it may run only
 * once per binding.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  public CloseAccountActivity target;

  public View sureCloseAccountView;

  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserCancelTips = Utils.findRequiredViewAsType(source, R.id.tvUserCancelTips, "field 'tvUserCancelTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSureCloseAccount, "field 'tvSureCloseAccount' and method 'onClick'");
    // The cast only checks that the view is a TextView; its result is dropped, and the untyped
    // view is kept so unbind can detach its listener.
    Utils.castView(view, R.id.tvSureCloseAccount, "field 'tvSureCloseAccount'", TextView.class);
    sureCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserCancelTips = null;

    sureCloseAccountView.setOnClickListener(null);
    sureCloseAccountView = null;
  }
}
