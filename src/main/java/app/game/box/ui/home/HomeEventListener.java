/*
 * Receives string events for the home fragment and maps four of them to showing or hiding its two
 * floating icons. Any other string is ignored, and an event that arrives twice just sets the same
 * visibility again.
 */
package app.game.box.ui.home;

import android.view.View;

import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

/**
 * 首页的事件监听：显示或隐藏右下角的两个浮动图标（限时福利认证、首充代金券）
 */
public class HomeEventListener implements Consumer<String> {

    public final MainHomePageFragment fragment;

    public HomeEventListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String event) {
        // The views are null once the fragment's view is unbound.
        if ("float_image_certification_show".equals(event)) {
            // Show uses VISIBLE and hide uses GONE, so a hidden icon gives up its layout space
            // instead of leaving a gap.
            if (fragment.ivLimitWelfareCertification != null) {
                fragment.ivLimitWelfareCertification.setVisibility(View.VISIBLE);
            }
        } else if ("float_image_certification_hide".equals(event)) {
            if (fragment.ivLimitWelfareCertification != null) {
                fragment.ivLimitWelfareCertification.setVisibility(View.GONE);
            }
        } else if ("float_image_first_coupon_show".equals(event)) {
            if (fragment.ivFirstReceiveCoupon != null) {
                fragment.ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
            }
        } else if ("float_image_first_coupon_hide".equals(event)) {
            if (fragment.ivFirstReceiveCoupon != null) {
                fragment.ivFirstReceiveCoupon.setVisibility(View.GONE);
            }
        }
    }
}
