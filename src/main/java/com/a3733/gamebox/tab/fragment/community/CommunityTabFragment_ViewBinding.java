/*
 * Binds CommunityTabFragment's tab strip and pager and routes clicks on ivAction to the fragment's
 * onClick through a DebouncingOnClickListener. The ivAction view is kept so unbind can detach that
 * listener along with clearing the fields.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class CommunityTabFragment_ViewBinding implements Unbinder {
  public CommunityTabFragment fragment;

  public View ivActionView;

  public CommunityTabFragment_ViewBinding(final CommunityTabFragment fragment, View source) {
    this.fragment = fragment;
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivAction, "method 'onClick'");
    ivActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityTabFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener stops later clicks from calling onClick on a fragment whose bindings
    // are gone.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
  }
}
