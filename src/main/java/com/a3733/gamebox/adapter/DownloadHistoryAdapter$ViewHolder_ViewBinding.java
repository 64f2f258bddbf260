/*
 * Binds the views of one download-history row to the fields of a DownloadHistoryAdapter.ViewHolder
 * and later clears them, as ButterKnife's Unbinder. The constructor fills each field from the row
 * view. unbind() reverses this once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

/**
 * Keeps the holder it filled so that unbind() can find it again; a null target marks the bindings
 * as already cleared.
 */
public class DownloadHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DownloadHistoryAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent from the inflated item_app_manager layout or
   * has another view type, so a layout change that drops any of these eight ids fails here, when
   * the row is created.
   */
  public DownloadHistoryAdapter$ViewHolder_ViewBinding(DownloadHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.btnUninstall = Utils.findRequiredViewAsType(source, R.id.btnUninstall, "field 'btnUninstall'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is cleared before the views, so a second call
    // reaches the throw instead of clearing again.
    DownloadHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.downloadButton = null;
    target.btnUninstall = null;
    target.btnMore = null;
  }
}
