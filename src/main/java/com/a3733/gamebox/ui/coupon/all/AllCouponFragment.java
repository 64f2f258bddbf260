/*
 * Paged coupon list for one tab of the coupon centre, requested with the tab type as orderType.
 * initData reads the tab type, initView sets up the adapter and an empty view whose text depends
 * on the tab, and onRefresh or onLoadMore call loadCoupons. On the first showing the fragment
 * subscribes to coupon beans on the event bus, marks a matching item as taken and defers the
 * redraw until the tab is shown again.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.adapter.CouponAllNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;

import app.net.MainApi;
import app.net.HttpCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

public class AllCouponFragment extends BaseRecyclerFragment {

    /**
     * The tab type goes into the arguments so that it is still there when the fragment is
     * recreated.
     */
    public static AllCouponFragment newInstance(int tabType) {
        AllCouponFragment f = new AllCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_type", tabType);
        f.setArguments(bundle);
        return f;
    }

    public CouponAllNewAdapter couponAdapter;
    public int tabType;
    public Disposable coinSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // Missing arguments give -1, which matches no case in initView, so the empty text stays
        // null.
        tabType = getArguments().getInt("tab_type", -1);
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        emptyLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        couponAdapter = new CouponAllNewAdapter(activity);
        recyclerView.setAdapter(couponAdapter);

        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        String emptyText = null;
        // tab types as created by AllCouponActivity
        switch (tabType) {
            case 3:
                emptyText = new StringBuilder("暂无").append(getString(R.string.coupon_all_hot)).append("代金券").toString();
                break;
            case 1:
                emptyText = new StringBuilder("暂无").append(getString(R.string.coupon_all_highest_discount)).append("代金券").toString();
                break;
            case 2:
                emptyText = new StringBuilder("暂无").append(getString(R.string.coupon_all_recently)).append("代金券").toString();
                break;
        }
        tvEmpty.setText(emptyText);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Set when a bus event changed an item's take status; cleared when the tab is next shown and
     * the list is redrawn.
     */
    public boolean hasPendingRefresh;
    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        // The subscription is made only on the first showing, and the earlier one is disposed
        // first.
        if (firstShown) {
            RxBus.dispose(coinSubscription);
            coinSubscription = RxBus.Holder.INSTANCE.relay.ofType(JBeanAllCoupon.DataBean.BeanAllCoupon.class)
                    .subscribe(new Consumer<JBeanAllCoupon.DataBean.BeanAllCoupon>() {
                        @Override
                        public void accept(JBeanAllCoupon.DataBean.BeanAllCoupon bean) {
                            List<JBeanAllCoupon.DataBean.BeanAllCoupon> items = couponAdapter.getItems();
                            // With nothing loaded there is no item to mark.
                            if (items == null || items.isEmpty()) {
                                return;
                            }
                            for (JBeanAllCoupon.DataBean.BeanAllCoupon _bean : items) {
                                // Only the first item whose id matches is marked; the loop returns
                                // right after it.
                                if (_bean.getId() == bean.getId()) {
                                    _bean.setTakeStatus(true);
                                    hasPendingRefresh = true;
                                    return;
                                }
                            }
                        }
                    });
        } else if (shown && hasPendingRefresh) {
            hasPendingRefresh = false;
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static accessor used by the request callback to check whether the view has been destroyed.
     */
    public static boolean isDestroyed(AllCouponFragment fragment) {
        return fragment.viewDestroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(coinSubscription);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        loadCoupons();
    }

    /**
     * Requests the page held in pageIndex, sending this tab's type as orderType.
     */
    public final void loadCoupons() {
        MainApi api = MainApi.instance;
        String orderType = String.valueOf(tabType);
        int currentPage = pageIndex;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                List<JBeanAllCoupon.DataBean.BeanAllCoupon> data = ((JBeanAllCoupon) o).getData().getList();
                // pageIndex is read when the response arrives: a value of 1 replaces the items and
                // any other value appends them.
                couponAdapter.addItems(data, pageIndex == 1);
                recyclerView.onOk((data != null && !data.isEmpty()), null);
                // Advanced only on success, so a failed load-more retries the same page.
                ++pageIndex;
            }

            @Override
            public void onFailure(int code, String msg) {
                // Errors that arrive after the view has been destroyed are ignored.
                if (isDestroyed(AllCouponFragment.this)) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> map = api.buildCommonParams();
        map.put("orderType", orderType);
        map.put("page", String.valueOf(currentPage));
        api.request(activity, callback, JBeanAllCoupon.class,
                api.buildRequest("api/coupon/couponList", map, !api.encryptDisabled, true));
    }

}
