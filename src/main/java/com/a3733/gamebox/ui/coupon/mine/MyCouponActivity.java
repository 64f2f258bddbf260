/*
 * Hosts the coupon tabs. It adds three CouponFragment pages to the inherited pager adapter, sends
 * throttled clicks on the two guide views to their consumers, and clears
 * ConfigManager.needCouponGuide when created. On every resume it posts COUPON_REFRESH on the
 * shared RxBus relay, where the CouponFragment tabs listen for String events.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import app.core.ConfigManager;
import app.coupon.mine.ui.MyCouponHelpConsumer;
import app.coupon.mine.ui.MyCouponRulesConsumer;

import java.util.concurrent.TimeUnit;

/**
 * 我的代金券
 */
public class MyCouponActivity extends BaseTabActivity {

    /**
     * Posted as a plain String, so only subscribers that filter the relay by String type receive
     * it.
     */
    public static final String COUPON_REFRESH = "coupon_refresh";

    public static void start(Context context, boolean needTransfer) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        IntentUtils.startIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_mine;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的代金券");
        super.setupToolbar(toolbar);
    }

    @BindView(R.id.ivCouponToKnow)
    public ImageView ivCouponToKnow;
    @BindView(R.id.tvCouponUseGuide)
    public TextView tvCouponUseGuide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tab order is usable, used, expired, while the type values are 0, 2, 1. Each fragment
        // sends its type, not its position, as the state parameter.
        pagerAdapter.addItem(CouponFragment.newInstance(0), "可使用");
        pagerAdapter.addItem(CouponFragment.newInstance(2), "已使用");
        pagerAdapter.addItem(CouponFragment.newInstance(1), "已过期");
        setupTabs();

        ConfigManager.INSTANCE.needCouponGuide = false;

        // Each guide view keeps only its first click in every 1000 ms before the click reaches its
        // consumer.
        RxView.clicks(ivCouponToKnow).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new MyCouponHelpConsumer(this));
        RxView.clicks(tvCouponUseGuide).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new MyCouponRulesConsumer(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting on resume means the tabs get the signal each time the activity returns to the
        // front, not only when it is first created.
        RxBus.Holder.INSTANCE.relay.accept(COUPON_REFRESH);
    }

}
