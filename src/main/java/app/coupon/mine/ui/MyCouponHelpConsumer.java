/*
 * Opens the coupon explanation page in the in-app web screen from the user's coupon screen.
 * MyCouponRulesConsumer opens the same URL.
 */
package app.coupon.mine.ui;

import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;

import io.reactivex.functions.Consumer;

public class MyCouponHelpConsumer implements Consumer<Object> {

    private final MyCouponActivity activity;

    public MyCouponHelpConsumer(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) {
        WebViewActivity.start(activity.self, WebUrls.getCouponExplainUrl());
    }
}
