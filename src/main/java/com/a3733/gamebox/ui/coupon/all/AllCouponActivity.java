/*
 * Coupon centre page with three tabs and a "my coupons" entry marked by a red dot. onCreate adds
 * three AllCouponFragment tabs, selects the middle one, throttles taps on the entry and subscribes
 * to the event bus for RxBusBaseMessage events, which go to a consumer. refreshRedPoint shows the
 * dot from a global flag and then clears that flag; it runs on every resume. The bus subscription
 * is disposed before it is replaced and again in onDestroy.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;

import app.net.AppConfig;
import app.core.ConfigManager;
import app.coupon.all.ui.AllCouponMineConsumer;
import app.coupon.all.ui.AllCouponRefreshConsumer;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AllCouponActivity extends BaseTabActivity {

    @BindView(R.id.tvMyCoupon)
    public TextView tvMyCoupon;
    @BindView(R.id.redPoint)
    public View redPoint;

    @BindView(R.id.layoutContainer)
    public LinearLayout layoutContainer;

    @Override
    public void initBeforeLayout() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_all;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("领券中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each argument becomes the fragment's tabType, which it sends as orderType; the same
        // title strings are reused in each fragment's empty-list text.
        pagerAdapter.addItem(AllCouponFragment.newInstance(3), getString(R.string.coupon_all_hot));
        pagerAdapter.addItem(AllCouponFragment.newInstance(1), getString(R.string.coupon_all_highest_discount));
        pagerAdapter.addItem(AllCouponFragment.newInstance(2), getString(R.string.coupon_all_recently));
        setupTabs();

        // Index 1 is the second tab, the one created with type 1.
        viewPager.setCurrentItem(1);

        RxView.clicks(tvMyCoupon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new AllCouponMineConsumer(this));

        // Disposing any earlier subscription before reassigning the field leaves at most one
        // active.
        RxBus.dispose(messageSubscription);
        messageSubscription = RxBus.Holder.INSTANCE.relay.ofType(RxBusBaseMessage.class)
                .subscribe(new AllCouponRefreshConsumer(this));
    }

    public Disposable messageSubscription;

    /**
     * Consumes the flag: a set flag shows the dot once and is then cleared, so the next call hides
     * the dot unless something sets the flag again.
     */
    public final void refreshRedPoint() {
        if (redPoint != null) {
            redPoint.setVisibility(ConfigManager.INSTANCE.couponRedPoint ? View.VISIBLE : View.GONE);
            ConfigManager.INSTANCE.couponRedPoint = false;
        }
        // The padding is applied even when redPoint is null.
        AppConfig.applyLayoutPadding(layoutContainer, self);
    }

    /**
     * Static accessors used by the consumers to reach the activity, its context and
     * refreshRedPoint.
     */
    public static BasicActivity activityOf(AllCouponActivity activity) {
        return activity.self;
    }

    public static BasicActivity contextOf(AllCouponActivity activity) {
        return activity.self;
    }

    public static void refreshRedPointOf(AllCouponActivity activity) {
        activity.refreshRedPoint();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRedPoint();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(messageSubscription);
    }
}
