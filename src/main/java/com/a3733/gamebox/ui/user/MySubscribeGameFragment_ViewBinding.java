/*
 * Binds the fragment's header and tvNotice by id in the constructor, and fails if either is
 * missing or of another type. unbind nulls both views and may run only once.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.mjb.spqsy.R;

public class MySubscribeGameFragment_ViewBinding implements Unbinder {
  public MySubscribeGameFragment target;

  public MySubscribeGameFragment_ViewBinding(MySubscribeGameFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    MySubscribeGameFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvNotice = null;
  }
}
