/*
 * Connects the nine views of an installed-app row to the matching fields of
 * InstalledAdapter.ViewHolder, and later releases them. Each view is looked up by id in the row
 * and cast to its field type, and a missing view makes Utils.findRequiredViewAsType throw. The
 * holder's constructor hides downloadButton and btnMore right after binding, so it depends on
 * these fields being set first.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

public class InstalledAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InstalledAdapter.ViewHolder target;

  public InstalledAdapter$ViewHolder_ViewBinding(InstalledAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbUserToDelete = Utils.findRequiredViewAsType(source, R.id.cbUserToDelete, "field 'cbUserToDelete'", CheckBox.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
    // The layout view must really be the app's DownloadButton class, or the cast fails.
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.btnUninstall = Utils.findRequiredViewAsType(source, R.id.btnUninstall, "field 'btnUninstall'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstalledAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUserToDelete = null;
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
