/*
 * Connects the fragment's tabLayout field to its view in the given layout, and releases it on
 * unbind.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class MyTradeFragment_ViewBinding implements Unbinder {
  public MyTradeFragment target;

  public MyTradeFragment_ViewBinding(MyTradeFragment target, View source) {
    this.target = target;

    // This throws if the layout has no tabLayout view or it has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyTradeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
