/*
 * ButterKnife binder for CertificationCommitDialog: it fills ivCertificationKnow and ivClose from
 * the inflated root before the dialog subscribes to their clicks, and nulls both on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CertificationCommitDialog_ViewBinding implements Unbinder {
  public CertificationCommitDialog target;

  public CertificationCommitDialog_ViewBinding(CertificationCommitDialog target, View source) {
    this.target = target;

    // Throws, naming field 'ivCertificationKnow', if that id is missing from the layout or is not
    // an ImageView.
    target.ivCertificationKnow = Utils.findRequiredViewAsType(source, R.id.ivCertificationKnow, "field 'ivCertificationKnow'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationCommitDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificationKnow = null;
    target.ivClose = null;
  }
}
