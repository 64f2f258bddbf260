/*
 * Binds the fragment's cbAll and itemEdt views by id when constructed, and clears them on unbind.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class MyCommentsReListFragment_ViewBinding implements Unbinder {
  public MyCommentsReListFragment target;


  public MyCommentsReListFragment_ViewBinding(MyCommentsReListFragment target, View source) {
    this.target = target;
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    // btnDelete is looked up as a required view but not stored, so the layout must still contain a
    // TextView with that id or construction fails.
    Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.itemEdt = Utils.findRequiredViewAsType(source, R.id.itemEdt, "field 'itemEdt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentsReListFragment target = this.target;
    // Unbinding may happen only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.itemEdt = null;

  }
}
