/*
 * Connects MainHomePageFragment's annotated view fields to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each view by id in source, casting it where a
 * type is given. unbind sets the target and every field back to null.
 */
package com.a3733.gamebox.ui.lorvotra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.mjb.spqsy.R;

public class MainHomePageFragment_ViewBinding implements Unbinder {
  public MainHomePageFragment target;

  /**
   * Each required lookup fails if the id is absent from source, or, for typed lookups, if the view
   * is of another class. fabService and redMessagePoint are stored as plain View without a cast.
   */
  public MainHomePageFragment_ViewBinding(MainHomePageFragment target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.fabService = Utils.findRequiredView(source, R.id.fabService, "field 'fabService'");
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
    target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.ivLimitWelfareCertification = Utils.findRequiredViewAsType(source, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification'", ImageView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.llWelfareEnter = Utils.findRequiredViewAsType(source, R.id.llWelfareEnter, "field 'llWelfareEnter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainHomePageFragment target = this.target;
    // The first call clears target, so a second unbind throws; bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its page-1 callback checks
    // header before using any view.
    target.convenientBanner = null;
    target.header = null;
    target.fabService = null;
    target.btnSearch = null;
    target.downloadBadgeView = null;
    target.ivMessageCenter = null;
    target.redMessagePoint = null;
    target.ivQrCode = null;
    target.rootLayout = null;
    target.ivLimitWelfareCertification = null;
    target.ivFirstReceiveCoupon = null;
    target.llWelfareEnter = null;
  }
}
