/*
 * Binds SetQQDialog's edit field and its two buttons from the inflated view, after passing target
 * and source to the BaseDialog_ViewBinding constructor, and clears them again on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class SetQQDialog_ViewBinding extends BaseDialog_ViewBinding {
  public SetQQDialog target;

  public SetQQDialog_ViewBinding(SetQQDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.edtQQNum = Utils.findRequiredViewAsType(source, R.id.edtQQNum, "field 'edtQQNum'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    SetQQDialog target = this.target;
    // A second unbind throws rather than clearing twice; the parent's unbind runs last, after this
    // class's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtQQNum = null;
    target.btnCancel = null;
    target.btnCommit = null;

    super.unbind();
  }
}
