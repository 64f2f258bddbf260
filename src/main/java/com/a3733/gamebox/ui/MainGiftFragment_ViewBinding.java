/*
 * Connects a MainGiftFragment to the views of its layout. The constructor finds each view by id in
 * source, stores it in the fragment's fields and sends clicks on the download badge and the search
 * button to the fragment's onClick. unbind undoes this by nulling those fields and removing both
 * listeners, and it may run only once.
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

public class MainGiftFragment_ViewBinding implements Unbinder {
  public MainGiftFragment target;

  public View viewDownloadBadgeView;

  /**
   * This view is kept only so unbind can remove its listener, because the search button has no
   * field on the fragment.
   */
  public View viewBtnSearch;

  public MainGiftFragment_ViewBinding(final MainGiftFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lineAppBar = Utils.findRequiredView(source, R.id.lineAppBar, "field 'lineAppBar'");
    // One lookup serves both the field and the click handler, so the description names both uses
    // in the error raised for a missing view.
    view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
    target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    viewDownloadBadgeView = view;
    // Both listeners share ButterKnife's debounce: after one click, a click on either view is
    // dropped until the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
    target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainGiftFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lineAppBar = null;
    target.downloadBadgeView = null;
    target.ivQrCode = null;
    target.topContainer = null;
    target.ivTopBarBg = null;

    // Removing the listeners drops the reference to the fragment that the anonymous listener
    // classes captured.
    viewDownloadBadgeView.setOnClickListener(null);
    viewDownloadBadgeView = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
