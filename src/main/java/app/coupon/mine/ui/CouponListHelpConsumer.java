/*
 * Opens the coupon explanation page in the in-app web screen. This is the same URL that the two
 * MyCoupon help and rules consumers open. The event value is ignored.
 */
package app.coupon.mine.ui;

import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;

import io.reactivex.functions.Consumer;

public class CouponListHelpConsumer implements Consumer<Object> {
    private final CouponListActivity activity;

    public CouponListHelpConsumer(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) {
        WebViewActivity.start(activity.self,
                WebUrls.getCouponExplainUrl());
    }
}
