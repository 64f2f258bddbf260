/*
 * Binds the recommended-game card's views from an inflated layout into the holder's public fields,
 * and clears them again on unbind. The constructor looks up each view id in source and stores it
 * on target. unbind nulls the same fields and drops target, so it can run only once per binding.
 * Every lookup goes through Butter Knife's required-view helpers, which throw if an id is absent
 * or the view has the wrong class, so the layout must contain every listed id.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.mjb.spqsy.R;

public class ClassifyGameListAdapter$GameRecommendHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and the null value is how
   * unbind detects a second call.
   */
  public ClassifyGameListAdapter.GameRecommendHolder target;

  public ClassifyGameListAdapter$GameRecommendHolder_ViewBinding(
      ClassifyGameListAdapter.GameRecommendHolder target, View source) {
    this.target = target;

    // The string argument only names the field in the exception message when the view is missing
    // or of another class.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tvGoal, "field 'tvGoal'", TextView.class);
    target.itemGoal = Utils.findRequiredViewAsType(source, R.id.itemGoal, "field 'itemGoal'", FrameLayout.class);
    // Uses plain findRequiredView without a cast, because the holder declares this field as a
    // generic View.
    target.itemDiscount = Utils.findRequiredView(source, R.id.itemDiscount, "field 'itemDiscount'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tvDiscountTag, "field 'tvDiscountTag'", TextView.class);
    target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tvDiscount2, "field 'tvDiscount2'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    // The result is discarded. This lookup, like the ones for tvCoupon, tvActivities and
    // llCouponAndActivities, only makes construction fail when the layout lacks the id; the holder
    // has no field for it.
    Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
    Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tvCouponInfo, "field 'tvCouponInfo'", TextView.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.itemCoupon, "field 'itemCoupon'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvActivities, "field 'tvActivities'", TextView.class);
    target.ivNewTag = Utils.findRequiredViewAsType(source, R.id.ivNewTag, "field 'ivNewTag'", ImageView.class);
    target.itemActivities = Utils.findRequiredViewAsType(source, R.id.itemActivities, "field 'itemActivities'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.llCouponAndActivities, "field 'llCouponAndActivities'", LinearLayout.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.llTopLayout, "field 'llTopLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyGameListAdapter.GameRecommendHolder target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detached before the fields are cleared, so any later unbind call hits the check above.
    this.target = null;

    // Nulls the fields assigned in the constructor; the discarded lookups stored nothing, so there
    // is nothing to clear for them.
    target.videoPlayer = null;
    target.imgThumb = null;
    target.layoutContainer = null;
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.tvUserCount = null;
    target.tvGoal = null;
    target.itemGoal = null;
    target.itemDiscount = null;
    target.tvDiscount = null;
    target.tvDiscountTag = null;
    target.tvDiscount2 = null;
    target.cardView = null;
    target.layoutTag = null;
    target.tvCouponInfo = null;
    target.itemCoupon = null;
    target.ivNewTag = null;
    target.itemActivities = null;
    target.downloadButton = null;
    target.llTopLayout = null;
  }
}
