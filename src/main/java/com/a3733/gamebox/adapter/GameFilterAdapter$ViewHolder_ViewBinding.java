/*
 * Finds the filter row's single text view by id when a holder is created and stores it on the
 * holder. unbind drops that reference and throws if called a second time, because the first call
 * clears target.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class GameFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameFilterAdapter.ViewHolder target;

  public GameFilterAdapter$ViewHolder_ViewBinding(GameFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GameFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
