/*
 * Shows a paged list of games that offer coupons, loaded from the api/coupon/gameCoupons endpoint,
 * with a toolbar action that opens AllCouponActivity. Pull-to-refresh resets the inherited page
 * counter to 1 and calls loadCoupons. Load-more calls loadCoupons with whatever page the last
 * success left behind. Each success adds the items and advances the counter. From onCreate until
 * onDestroy the activity also takes RxBusBaseMessage events from the shared RxBus relay and hands
 * each one to CouponGameRefreshConsumer.
 */
package com.a3733.gamebox.ui.coupon.game;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.adapter.CouponGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.mjb.spqsy.R;

import support.menu.MenuItemHelper;

import common.view.ViewUtils;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import app.net.AppConfig;
import app.net.HttpCallback;
import app.net.MainApi;
import app.coupon.game.ui.CouponGameRefreshConsumer;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 代金券游戏专区
 */
public class CouponGameActivity extends BaseRecyclerActivity {

    @BindView(R.id.layoutContainer)
    public LinearLayout layoutContainer;

    public CouponGameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_game;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("代金券游戏专区");
        super.setupToolbar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The text action provider is looked up on the inflated menu item, so the inflate call has
        // to come first.
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        TextActionProvider textActionProvider = (TextActionProvider) MenuItemHelper.getActionProvider(menu.findItem(R.id.action_trans_form));
        textActionProvider.setText("领券中心");
        textActionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so AllCouponActivity is not started twice.
                if (ViewUtils.isFastClick()) {
                    return;
                }
                IntentUtils.start(self, AllCouponActivity.class);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initBeforeLayout() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CouponGameAdapter(self);
        recyclerView.setAdapter(adapter);

        // Any earlier subscription is disposed before a new one is stored, so at most one consumer
        // from this activity stays attached to the shared relay.
        RxBus.dispose(subscription);
        subscription = RxBus.Holder.INSTANCE.relay.ofType(RxBusBaseMessage.class)
                .subscribe(new CouponGameRefreshConsumer(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.applyLayoutPadding(layoutContainer, self);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here detaches the consumer, so bus events stop reaching this activity once it
        // is destroyed.
        RxBus.dispose(subscription);
    }

    public Disposable subscription;

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it. For
        // example, a refresh requests page 1, replaces the items and leaves page at 2 for the next
        // load-more.
        page = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        // No reset here: the page counter was already advanced by the previous success, so this
        // asks for the following page.
        loadCoupons();
    }

    public final void loadCoupons() {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanGameList jBeanGameList = (JBeanGameList) o;
                List<BeanGame> beanCouponList = jBeanGameList.getData().getList();
                // The second argument is true only for page 1, so the first page replaces the
                // existing items and later pages are appended.
                adapter.addItems(beanCouponList, page == 1);
                page++;
                // Reports whether this page returned any items, together with the server message.
                recyclerView.onOk(beanCouponList.size() > 0, jBeanGameList.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        // Sends the common parameters plus the current page, and asks for encryption unless the
        // API has it disabled.
        api.request(self, callback, JBeanGameList.class,
                api.buildRequest("api/coupon/gameCoupons", params, !api.encryptDisabled, true));
    }




}
