/*
 * Shows or hides the home page's first-coupon badge based on the coupon response; a failed request
 * leaves the badge as it is.
 */
package app.lorvotra.listener;

import android.view.View;

import lib.common.base.util.IntentUtils;
import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

/**
 * 首页优惠券回调
 */
public class HomeCouponCallback extends HttpCallback {

    public final MainHomePageFragment fragment;

    public HomeCouponCallback(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        // 不处理错误
    }

    @Override
    public void onSuccess(Object result) {
        JBeanCouponFisrtReceive j = (JBeanCouponFisrtReceive) result;
        boolean isReceive = j.getData().isIsReceive();
        // The conditional operator binds loosest, so the badge is hidden when the activity is
        // finishing or destroyed or the coupon was already received, and shown only otherwise.
        fragment.ivFirstReceiveCoupon.setVisibility(IntentUtils.isFinishingOrDestroyed(
                MainHomePageFragment.getAttachedActivity(fragment))
                || isReceive ? View.GONE : View.VISIBLE);
    }
}
