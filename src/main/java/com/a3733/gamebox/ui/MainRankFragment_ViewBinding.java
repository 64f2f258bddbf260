/*
 * Connects a MainRankFragment's fields and click handling to its inflated layout. The constructor
 * looks up the views and routes clicks on the download badge and the search button to
 * target.onClick through debouncing listeners. The views that received listeners are kept so
 * unbind() can detach them. Clicks on ivQrCode are not wired here, because the fragment handles
 * them itself.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class MainRankFragment_ViewBinding implements Unbinder {
  public MainRankFragment target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  public View downloadBadgeClickView;

  /**
   * The search button has no field on the fragment, so this is the only reference to it.
   */
  public View searchClickView;

  public MainRankFragment_ViewBinding(final MainRankFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lineAppBar = Utils.findRequiredView(source, R.id.lineAppBar, "field 'lineAppBar'");
    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // the exception.
    view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
    // castView checks the already-found view's type and throws if it is not a DownloadBadgeView.
    target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    downloadBadgeClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, and then
    // forwards to the fragment's switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
    // Looked up only for its click, so a missing btnSearch fails binding even though no field
    // stores it.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Must be called once per binding. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    MainRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields. Fragment code that runs later, such as the posted top-bar
    // resize, has to handle these nulls.
    target.tabLayout = null;
    target.lineAppBar = null;
    target.downloadBadgeView = null;
    target.ivQrCode = null;
    target.ivTopBarBg = null;
    target.topContainer = null;

    // Detaching the listeners drops their captured reference to the fragment before the view
    // references are cleared.
    downloadBadgeClickView.setOnClickListener(null);
    downloadBadgeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
