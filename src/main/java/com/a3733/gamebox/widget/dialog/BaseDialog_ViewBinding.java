/*
 * ButterKnife binding for BaseDialog that fills tvTitle and layoutContent from the given root view
 * and clears them in unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

/**
 * Binds the title and the content frame of dialog_base. Subclass bindings call this constructor
 * first and super.unbind() last.
 */
public class BaseDialog_ViewBinding implements Unbinder {
  public BaseDialog target;

  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, naming the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutContent = null;
  }
}
