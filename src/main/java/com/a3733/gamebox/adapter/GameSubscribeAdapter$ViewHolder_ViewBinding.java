/*
 * Connects a subscription-list row holder to the views in its inflated layout, and later releases
 * them through ButterKnife's required-view lookups. The constructor must run after the row is
 * inflated. Each lookup throws if its id is absent, and each typed lookup also throws if the view
 * has another class; the message names the field. unbind pairs with the constructor and may be
 * called only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.mjb.spqsy.R;

public class GameSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameSubscribeAdapter.ViewHolder target;

  public GameSubscribeAdapter$ViewHolder_ViewBinding(GameSubscribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // layoutAddDate and layoutItem are fetched as plain Views because the holder only changes
    // their visibility and background.
    target.layoutAddDate = Utils.findRequiredView(source, R.id.layoutAddDate, "field 'layoutAddDate'");
    target.tvAddDate = Utils.findRequiredViewAsType(source, R.id.tvAddDate, "field 'tvAddDate'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    TextView tvSubscribeState = Utils.findRequiredViewAsType(source, R.id.tvSubscribeState, "field 'tvSubscribeState'", TextView.class);
    target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    // btSubscribe is typed as the app's DownloadButton, so the layout must place that widget at
    // this id or the typed lookup throws.
    target.btSubscribe = Utils.findRequiredViewAsType(source, R.id.btSubscribe, "field 'btSubscribe'", DownloadButton.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    GameSubscribeAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes a repeated unbind fail fast rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields the constructor set are nulled here, so the holder no longer keeps the
    // row's views reachable.
    target.layoutAddDate = null;
    target.tvAddDate = null;
    target.topLayout = null;
    target.layoutItem = null;
    target.ivGameIcon = null;
    target.ivTuijian = null;
    target.tvTitle = null;
    target.ivIconTag = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvExtra = null;
    target.tvBriefContent = null;
    target.btSubscribe = null;
    target.rvImages = null;
    target.tvDiscount = null;
  }
}
