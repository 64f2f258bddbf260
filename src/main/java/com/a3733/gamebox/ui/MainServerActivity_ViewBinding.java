/*
 * Binds the tab strip of a MainServerActivity from its inflated layout. The constructor throws if
 * tabLayout is missing or is not a TabLayout, and unbind() releases the binding.
 */
package com.a3733.gamebox.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class MainServerActivity_ViewBinding implements Unbinder {
  public MainServerActivity target;

  public MainServerActivity_ViewBinding(MainServerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the binding's reference is cleared. target.tabLayout keeps its value after unbind().
    this.target = null;
  }
}
