/*
 * Binds the views of GameDetailActivity's layout to the activity's fields by resource id, and
 * releases them again. The constructor searches the given root view for each id; Butter Knife's
 * required lookups throw when an id is absent, and the typed lookups throw when the view is not of
 * the expected class. It also resolves colour resources into int fields. unbind() resets the same
 * view fields and can run only once per binding; a second call throws.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.PipeImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.mjb.spqsy.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() sets it to null and treats a null value
     * as "already unbound".
     */
    public GameDetailActivity target;

    /**
     * Each lookup needs its id in the inflated layout, so the layout and this class must change
     * together. Adding a field to the activity means adding a lookup here and a reset in unbind().
     */
    public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
        this.target = target;

        // The quoted text is only used in the exception message that names the missing or mistyped
        // field.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.llTopLayout, "field 'llTopLayout'", LinearLayout.class);
        target.flVideoImg = Utils.findRequiredViewAsType(source, R.id.flVideoImg, "field 'flVideoImg'", FrameLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        // No class is requested here, so a view of any type with this id is accepted.
        target.layoutInfo = Utils.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle1, "field 'tvSubTitle1'", TextView.class);
        target.tvSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle2, "field 'tvSubTitle2'", TextView.class);
        target.tvYxfTitle = Utils.findRequiredViewAsType(source, R.id.tvYxfTitle, "field 'tvYxfTitle'", TextView.class);
        target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        // Looked up only to verify the view exists
        Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
        target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tvCouponInfo, "field 'tvCouponInfo'", TextView.class);
        target.ivNewTag = Utils.findRequiredViewAsType(source, R.id.ivNewTag, "field 'ivNewTag'", ImageView.class);
        target.llCouponAndActivities = Utils.findRequiredViewAsType(source, R.id.llCouponAndActivities, "field 'llCouponAndActivities'", LinearLayout.class);
        target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.itemCoupon, "field 'itemCoupon'", LinearLayout.class);
        target.itemActivities = Utils.findRequiredViewAsType(source, R.id.itemActivities, "field 'itemActivities'", LinearLayout.class);
        // This cast fails at bind time unless the layout declares this id as a PipeImageView or a
        // subclass of it.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", PipeImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        // Untyped lookup again: a bottom bar of any view class satisfies it.
        target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
        target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.btnGmUrl = Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
        // The layout must use a Button or a subclass for this id, or binding throws.
        target.btnUcDownload = Utils.findRequiredViewAsType(source, R.id.btnUcDownload, "field 'btnUcDownload'", Button.class);
        target.layoutCoupon = Utils.findRequiredView(source, R.id.layoutCoupon, "field 'layoutCoupon'");
        target.layoutSvipCoupon = Utils.findRequiredView(source, R.id.layoutSvipCoupon, "field 'layoutSvipCoupon'");
        target.layoutNormalCoupon = Utils.findRequiredView(source, R.id.layoutNormalCoupon, "field 'layoutNormalCoupon'");
        target.tvSvipCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvSvipCouponAmount, "field 'tvSvipCouponAmount'", TextView.class);
        target.tvSvipCouponSum = Utils.findRequiredViewAsType(source, R.id.tvSvipCouponSum, "field 'tvSvipCouponSum'", TextView.class);
        // The result is discarded: the view is only checked for existence and type, no field
        // receives it, and so unbind() has nothing to clear for it.
        Utils.findRequiredViewAsType(source, R.id.tvSvipReceive, "field 'tvSvipReceive'", TextView.class);
        target.tvNormalCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvNormalCouponAmount, "field 'tvNormalCouponAmount'", TextView.class);
        target.tvNormalCouponSum = Utils.findRequiredViewAsType(source, R.id.tvNormalCouponSum, "field 'tvNormalCouponSum'", TextView.class);
        // Same as the SVIP receive view: only checked, never stored.
        Utils.findRequiredViewAsType(source, R.id.tvNormalReceive, "field 'tvNormalReceive'", TextView.class);
        target.fuliContainer = Utils.findRequiredView(source, R.id.fuliContainer, "field 'fuliContainer'");
        // The field and id are spelled "fuliSrcollView"; a rename must change the layout id, the
        // activity field and both places in this class together.
        target.fuliSrcollView = Utils.findRequiredViewAsType(source, R.id.fuliSrcollView, "field 'fuliSrcollView'", NestedScrollView.class);
        target.layoutFuli = Utils.findRequiredView(source, R.id.layoutFuli, "field 'layoutFuli'");
        target.tvFuliTitle = Utils.findRequiredViewAsType(source, R.id.tvFuliTitle, "field 'tvFuliTitle'", TextView.class);
        target.tvFuliContent = Utils.findRequiredViewAsType(source, R.id.tvFuliContent, "field 'tvFuliContent'", TextView.class);
        target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
        target.itemGoal = Utils.findRequiredView(source, R.id.itemGoal, "field 'itemGoal'");
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tvGoal, "field 'tvGoal'", TextView.class);
        target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);
        target.itemDiscount = Utils.findRequiredView(source, R.id.itemDiscount, "field 'itemDiscount'");
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tvDiscountTag, "field 'tvDiscountTag'", TextView.class);
        target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tvDiscount2, "field 'tvDiscount2'", TextView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnService = Utils.findRequiredView(source, R.id.btnService, "field 'btnService'");
        target.btnComment = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'");
        target.layoutArrow = Utils.findRequiredView(source, R.id.layoutArrow, "field 'layoutArrow'");
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.layoutMenu = Utils.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
        target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        // A wrong class under this id fails with ClassCastException-style errors from the typed
        // lookup at bind time.
        target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        target.ivCollection = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection'");
        target.ivShare = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
        // The three custom section layouts below are required too, so removing any of them from
        // the layout breaks binding of the whole screen.
        target.gameActivityLayout = Utils.findRequiredViewAsType(source, R.id.gameActivityLayout, "field 'gameActivityLayout'", GameActivityLayout.class);
        target.gameQuestionLayout = Utils.findRequiredViewAsType(source, R.id.gameQuestionLayout, "field 'gameQuestionLayout'", GameQuestionLayout.class);
        target.gameOpenServerLayout = Utils.findRequiredViewAsType(source, R.id.gameOpenServerLayout, "field 'gameOpenServerLayout'", GameNewOpenServerLayout.class);
        target.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tvFeatures, "field 'tvFeatures'", TextView.class);

        // Colours are resolved against the context of the root view passed in.
        Context context = source.getContext();
        // The resolved colour is not stored; the call still throws if the resource is missing.
        ContextCompat.getColor(context, R.color.orange_normal);
        // Colour values are plain ints, so unbind() leaves them as they are.
        target.colorControlActivated = ContextCompat.getColor(context, R.color.orange_light);
        target.colorPrimaryDark = ContextCompat.getColor(context, R.color.orange_pressed);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the resets below still reach the
        // activity.
        GameDetailActivity target = this.target;
        // A second unbind() lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the references lets the activity stop holding views after unbinding; the fields
        // reset from here on match those the constructor assigned, in the same order.
        target.coordinatorLayout = null;
        target.llTopLayout = null;
        target.flVideoImg = null;
        target.videoPlayer = null;
        target.ivThumb = null;
        target.layoutInfo = null;
        target.ivGameIcon = null;
        target.tvSubTitle1 = null;
        target.tvSubTitle2 = null;
        target.tvYxfTitle = null;
        target.scrollViewTag = null;
        target.layoutTag = null;
        target.tvCouponInfo = null;
        target.ivNewTag = null;
        target.llCouponAndActivities = null;
        target.itemCoupon = null;
        target.itemActivities = null;
        target.ivTopBg = null;
        target.appBarLayout = null;
        target.emptyLayout = null;
        target.bottomBar = null;
        target.layoutContainer = null;
        target.content = null;
        target.downloadButton = null;
        target.btnGmUrl = null;
        target.btnUcDownload = null;
        target.layoutCoupon = null;
        target.layoutSvipCoupon = null;
        target.layoutNormalCoupon = null;
        target.tvSvipCouponAmount = null;
        target.tvSvipCouponSum = null;
        target.tvNormalCouponAmount = null;
        target.tvNormalCouponSum = null;
        target.fuliContainer = null;
        target.fuliSrcollView = null;
        target.layoutFuli = null;
        target.tvFuliTitle = null;
        target.tvFuliContent = null;
        target.cardView = null;
        target.itemGoal = null;
        target.tvGoal = null;
        target.tvUserCount = null;
        target.itemDiscount = null;
        target.tvDiscount = null;
        target.tvDiscountTag = null;
        target.tvDiscount2 = null;
        target.tvTopTitle = null;
        target.tvTitle = null;
        target.btnService = null;
        target.btnComment = null;
        target.layoutArrow = null;
        target.ivArrow = null;
        target.titleBar = null;
        target.layoutMenu = null;
        target.ivBack = null;
        target.downloadBadgeView = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.gameActivityLayout = null;
        target.gameQuestionLayout = null;
        target.gameOpenServerLayout = null;
        // No colour fields are reset; only view references are cleared.
        target.tvFeatures = null;
    }
}
