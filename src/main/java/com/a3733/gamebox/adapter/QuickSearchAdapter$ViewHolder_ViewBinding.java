/*
 * Binds the views of QuickSearchAdapter.ViewHolder from its item view and releases them on unbind.
 * The constructor stores each found view on the holder, and unbind nulls the same fields. A second
 * unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

public class QuickSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuickSearchAdapter.ViewHolder target;

  public QuickSearchAdapter$ViewHolder_ViewBinding(QuickSearchAdapter.ViewHolder target, View source) {
    this.target = target;
    // Each lookup fails right away, naming the field, if the layout lacks the id or holds a view
    // of another class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    QuickSearchAdapter.ViewHolder target = this.target;
    if (target != null) {
      // Setting target to null before the fields is what lets a repeated unbind detect the cleared
      // state.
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
