/*
 * Connects Common2Dialog to its layout. tvMsg is looked up as a field, the button is both a field
 * and a click source, and ivClose is only a click source. Both listeners are debounced and then
 * call the dialog's onClick, which tells the views apart by id. buttonView and closeView hold the
 * views so unbind can remove those listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class Common2Dialog_ViewBinding implements Unbinder {
  public Common2Dialog target;

  public View buttonView;
  public View closeView;

  public Common2Dialog_ViewBinding(final Common2Dialog target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same instance serves as the
    // field and as the listener's host.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClose has no field in the dialog, so only the listener keeps it reachable here.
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
    Common2Dialog target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.button = null;

    // Removing the listeners stops the views from holding the anonymous callbacks that reference
    // the dialog.
    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
