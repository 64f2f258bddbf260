/*
 * ButterKnife binder for CertificationCheckDialog: it looks up the dialog's two ImageView fields
 * in the inflated root view and nulls them on unbind. ButterKnife.bind creates it once per bind,
 * and unbind may succeed only once afterwards.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CertificationCheckDialog_ViewBinding implements Unbinder {
  public CertificationCheckDialog target;

  public CertificationCheckDialog_ViewBinding(CertificationCheckDialog target, View source) {
    this.target = target;

    // The description string appears in ButterKnife's exception if ivUserCertification is missing
    // from the layout or is not an ImageView.
    target.ivUserCertification = Utils.findRequiredViewAsType(source, R.id.ivUserCertification, "field 'ivUserCertification'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationCheckDialog target = this.target;
    // Target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserCertification = null;
    target.ivClose = null;
  }
}
