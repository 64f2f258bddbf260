/*
 * Binds the views of QuickSearchAdapter.SimpleViewHolder from its item view and releases them on
 * unbind. The constructor stores each found view on the holder, and unbind sets those fields back
 * to null. The two steps must run in that order, once each.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

public class QuickSearchAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public QuickSearchAdapter.SimpleViewHolder target;

  public QuickSearchAdapter$SimpleViewHolder_ViewBinding(QuickSearchAdapter.SimpleViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message. A layout that drops one of these ids therefore fails as soon as the holder is
    // created.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    QuickSearchAdapter.SimpleViewHolder target = this.target;
    if (target != null) {
      // The target is cleared first so that a second unbind finds null and reaches the exception.
      this.target = null;
      target.ivIcon = null;
      target.icSearch = null;
      target.tvTitle = null;
      target.downloadButton = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
