/*
 * Shows one tab of coupons from api/coupon/mine, with the tab_type argument sent as the state
 * parameter. MyCouponActivity creates one fragment per tab, with types 0, 2 and 1. Only type 0
 * gets a notice header above the list, and each known type gets its own empty-state text. Refresh
 * resets pageIndex to 1, and load-more reuses the index that the last success advanced. From
 * initView until onDestroyView the fragment also takes String events from the shared RxBus relay
 * through CouponFragmentRefreshConsumer.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.CouponNewAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.event.RxBus;

import app.net.HttpCallback;
import app.net.MainApi;
import app.core.ConfigManager;
import app.coupon.mine.ui.CouponFragmentRefreshConsumer;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的代金券
 * 有效代金券：tabType==0 ; 过期代金券：tabType==1
 */
public class CouponFragment extends BaseRecyclerFragment {

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    /**
     * Holds the tab_type argument. It is -1 when the argument is missing, which selects no header
     * and no empty text.
     */
    public int tabType;
    @BindView(R.id.container)
    public FrameLayout container;
    public CouponNewAdapter adapter;

    /**
     * Keeps the type in the arguments bundle, where initData reads it back, instead of passing it
     * through a constructor.
     */
    public static CouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("tab_type", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        tabType = getArguments().getInt("tab_type", -1);
    }

    public RecyclerViewHeader header;

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        emptyLayout.setBackgroundColor(getResources().getColor(R.color.gray245));

        adapter = new CouponNewAdapter(activity, tabType);
        recyclerView.setAdapter(adapter);

        // Only type 0 gets the header. It is a 45 dp centred notice, whose wording depends on
        // ConfigManager.isBrandedPlatform, followed by a divider line.
        if (tabType == 0) {
            header = new RecyclerViewHeader(activity);
            header.setBackgroundColor(Color.WHITE);
            header.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(activity);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(activity.getResources().getColor(R.color.orange_normal));
            textView.setText(ConfigManager.INSTANCE.isBrandedPlatform ?
                    "代金券仅限当前账号登录星辰游戏充值使用" :
                    "代金券仅限当前账号登录平台游戏充值使用");
            header.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(45));

            View vi = new View(activity);
            vi.setBackgroundColor(activity.getResources().getColor(R.color.gray245));
            // The height 1 here is in raw pixels, unlike the dp-converted text row above it.
            header.addView(vi, ViewGroup.LayoutParams.MATCH_PARENT, 1);

            // The header is attached to the recycler view and then placed in the bound FrameLayout
            // container.
            header.attachTo(recyclerView);
            this.container.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        View vi = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        vi.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = vi.findViewById(R.id.tvEmpty);
        String emptyStr = null;
        // Any type other than 0, 1 or 2 leaves emptyStr null.
        switch (tabType) {
            case 0:
                emptyStr = "暂无可使用代金券";
                break;
            case 1:
                emptyStr = "暂无已过期代金券";
                break;
            case 2:
                emptyStr = "暂无已使用代金券";
                break;
        }
        tvEmpty.setText(emptyStr);
        emptyLayout.setEmptyView(vi);

        // MyCouponActivity posts COUPON_REFRESH as a String on this relay on every resume, so
        // fragments whose views currently exist receive it here.
        subscription = RxBus.Holder.INSTANCE.relay.ofType(String.class)
                .subscribe(new CouponFragmentRefreshConsumer(this));

    }

    public Disposable subscription;

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        loadCoupons();
    }

    public final void loadCoupons() {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                List<BeanCoupon> beanCouponList = ((JBeanCoupon) o).getData().getCouponList();
                // True only for pageIndex 1, so a refresh replaces the list and later pages append
                // to it.
                adapter.addItems(beanCouponList, pageIndex == 1);
                // Passes whether this page had any items, then advances the index. For example,
                // after a refresh the list holds page 1 and the next load-more requests page 2.
                recyclerView.onOk(beanCouponList.size() > 0, null);
                pageIndex++;
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures that arrive after the view is destroyed are dropped and leave the list
                // state as it was.
                if (viewDestroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // The tab type goes straight into the state parameter, so its numeric value, not the tab
        // position, picks the server-side list.
        params.put("state", String.valueOf(tabType));
        params.put("page", String.valueOf(pageIndex));
        api.request(activity, callback, JBeanCoupon.class,
                api.buildRequest("api/coupon/mine", params, !api.encryptDisabled, true));
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView, so no String event reaches the consumer while the
        // view is being torn down.
        RxBus.dispose(subscription);
        super.onDestroyView();
    }

}
