/*
 * ButterKnife binder for CloseAccountDialog: it finds the five form views by id, casts each to its
 * field type, and nulls them all on unbind. It attaches no listeners. The dialog wires its clicks
 * itself through RxView after ButterKnife.bind returns, so unbind does not touch those
 * subscriptions.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.mjb.spqsy.R;

public class CloseAccountDialog_ViewBinding implements Unbinder {
  public CloseAccountDialog target;

  public CloseAccountDialog_ViewBinding(CloseAccountDialog target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    // GetCodeButton is the app's own widget. The layout must declare that class under btnGetCode,
    // or the cast throws an exception naming field 'btnGetCode'.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    target.tvSureClose = Utils.findRequiredViewAsType(source, R.id.tvSureClose, "field 'tvSureClose'", TextView.class);
    target.tvCancelClose = Utils.findRequiredViewAsType(source, R.id.tvCancelClose, "field 'tvCancelClose'", TextView.class);
  }

  @Override
  public void unbind() {
    CloseAccountDialog target = this.target;
    // target is nulled right after this check, so any later unbind call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the dialog's fields are cleared; the views themselves stay in the layout.
    target.cbCheck = null;
    target.etSecurityCode = null;
    target.btnGetCode = null;
    target.tvSureClose = null;
    target.tvCancelClose = null;
  }
}
