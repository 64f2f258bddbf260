/*
 * Looks up the male and female rows for SetSexDialog after the BaseDialog_ViewBinding constructor
 * runs, and on unbind nulls them before calling the parent's unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class SetSexDialog_ViewBinding extends BaseDialog_ViewBinding {
  public SetSexDialog target;

  public SetSexDialog_ViewBinding(SetSexDialog target, View source) {
    super(target, source);

    this.target = target;

    target.llMale = Utils.findRequiredViewAsType(source, R.id.llMale, "field 'llMale'", LinearLayout.class);
    target.llFemale = Utils.findRequiredViewAsType(source, R.id.llFemale, "field 'llFemale'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetSexDialog target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMale = null;
    target.llFemale = null;

    super.unbind();
  }
}
