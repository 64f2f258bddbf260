/*
 * Looks up the title text view and the selection marker image by id inside a list item's view and
 * stores them on the given view holder. Unbind later sets those fields and the stored target to
 * null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class ClassifyIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClassifyIndexAdapter.ViewHolder target;

  public ClassifyIndexAdapter$ViewHolder_ViewBinding(ClassifyIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_index_selected = Utils.findRequiredViewAsType(source, R.id.iv_index_selected, "field 'iv_index_selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassifyIndexAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_index_selected = null;
  }
}
