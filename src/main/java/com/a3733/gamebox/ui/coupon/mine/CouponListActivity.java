/*
 * Shows a bottom panel listing the coupons available for one game, fetched in a single request
 * from api/coupon/coupon using the gameId extra. The start overloads turn off the system
 * transition. The panel slides in with its own animation in onCreate and slides out in the
 * overridden finish before the activity really closes. Throttled clicks on ivClose, rootView,
 * btnDesc and rlWeekMonth are each handed to their own consumer. refreshWhenResume sets a flag
 * that makes the next onResume reload the user info into UserManager.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

import app.net.HttpCallback;
import app.net.MainApi;
import app.core.UserManager;
import app.coupon.mine.ui.CouponListFinishConsumer;
import app.coupon.mine.ui.CouponListCloseConsumer;
import app.coupon.mine.ui.CouponListHelpConsumer;
import app.coupon.mine.ui.CouponListWeekMonthCardConsumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 可选代金券列表
 */
public class CouponListActivity extends BaseRecyclerActivity {

    /**
     * Launches without a refresh action. isShowDesc is not put into the intent, so btnDesc is
     * shown.
     */
    public static void start(Activity activity, String gameId) {
        start(activity, gameId, null);
    }

    public static void start(Activity activity, String gameId, String refreshAction) {
        // A null or empty gameId launches nothing.
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("gameId", gameId);
        // The extra is added only when non-empty; otherwise initBeforeLayout reads null, and that
        // null is what the adapter receives.
        if (!TextUtils.isEmpty(refreshAction)) {
            intent.putExtra("refreshAction", refreshAction);
        }
        IntentUtils.startIntent(activity, intent);
        // Turns off the window transition so the slide-in animation in onCreate is the only motion
        // the user sees.
        activity.overridePendingTransition(0, 0);
    }

    public static void start(Activity activity, String gameId, boolean isShowDesc) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isShowDesc", isShowDesc);
        IntentUtils.startIntent(activity, intent);
        activity.overridePendingTransition(0, 0);
    }

    @BindView(R.id.layoutContainer)
    public View layoutContainer;
    @BindView(R.id.rvContainer)
    public View rvContainer;
    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.ivClose)
    public View ivClose;
    @BindView(R.id.btnDesc)
    public View btnDesc;
    @BindView(R.id.rlWeekMonth)
    public View rlWeekMonth;

    public String gameId;
    public String refreshAction;
    public boolean isShowDesc;

    public CouponGameDetailNewAdapter adapter;

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void initBeforeLayout() {
        gameId = getIntent().getStringExtra("gameId");
        refreshAction = getIntent().getStringExtra("refreshAction");
        // Defaults to true, so launches through the first two start overloads show btnDesc.
        isShowDesc = getIntent().getBooleanExtra("isShowDesc", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup.LayoutParams params = rvContainer.getLayoutParams();
        // The existing layout params object is changed in place during onCreate, before the first
        // layout pass, which fixes the list area at 330 dp.
        params.height = ViewUtils.dp(330);

        // Each click stream keeps only the first click in every 1000 ms, so a double tap triggers
        // its consumer once.
        RxView.clicks(ivClose).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new CouponListFinishConsumer(this));
        RxView.clicks(rootView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new CouponListCloseConsumer(this));
        RxView.clicks(btnDesc).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new CouponListHelpConsumer(this));
        RxView.clicks(rlWeekMonth).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new CouponListWeekMonthCardConsumer(this));
        adapter = new CouponGameDetailNewAdapter(self);
        adapter.setRefreshAction(refreshAction);
        recyclerView.setAdapter(adapter);

        layoutContainer.startAnimation(AnimationUtils.loadAnimation(self, R.anim.translate_from_bottom));
        btnDesc.setVisibility(isShowDesc ? View.VISIBLE : View.GONE);

        View emptyView = View.inflate(self, R.layout.layout_xiao_hao_empty, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.ivEmpty);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        ivEmpty.setImageResource(R.mipmap.ic_coupon_empty);
        tvEmpty.setText("该游戏暂无代金券");
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Set by refreshWhenResume and cleared when the user-info request finishes, whether it
     * succeeds or fails.
     */
    public boolean needRefresh;

    public void refreshWhenResume() {
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows a loading dialog, fetches the user again and stores it in UserManager. Because the
        // flag is cleared on failure too, a failed fetch is not retried on the next resume.
        if (needRefresh) {
            ViewUtils.showLoading(self, "请稍等……");
            MainApi.instance.getUserInfo(true, self, new HttpCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    ViewUtils.dismissLoading();
                    needRefresh = false;
                }

                @Override
                public void onSuccess(Object o) {
                    JBeanUser jBeanUser = (JBeanUser) o;
                    needRefresh = false;
                    ViewUtils.dismissLoading();
                    UserManager.INSTANCE.updateUser(jBeanUser.getData());
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // The whole list arrives in one request with no page parameter, so onLoadMore has nothing
        // to do.
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanAllCoupon.DataBean dataBean = ((JBeanAllCoupon) o).getData();
                if (dataBean != null) {
                    List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = dataBean.getList();
                    // Uses a gray background when there are coupons, and white when the list is
                    // null or empty.
                    layoutContainer.setBackgroundColor(getResources().getColor(list != null && !list.isEmpty() ?
                            R.color.gray245 : R.color.white));
                    // Always replaces the items, then reports false with an empty message.
                    adapter.addItems(list, true);
                    recyclerView.onOk(false, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameId", gameId);
        api.request(self, callback, JBeanAllCoupon.class,
                api.buildRequest("api/coupon/coupon", params, !api.encryptDisabled, true));
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Runs the slide-out animation first. The real finish and the zero transition happen only when
     * the animation ends.
     */
    @Override
    public void finish() {
        Animation animation = AnimationUtils.loadAnimation(self, R.anim.translate_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishSuper();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutContainer.startAnimation(animation);
    }

    /**
     * Lets the anonymous listener call the superclass finish directly. Calling finish from the
     * listener would re-enter this override and start the animation again instead of closing.
     */
    private void finishSuper() {
        super.finish();
    }

}
