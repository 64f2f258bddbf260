/*
 * Shows one paged list of mod games for the sort order given at creation, filtered by the size
 * currently chosen in the owning ModGameListActivity. newInstance stores the order in the
 * arguments, and initData reads it back together with the host activity. initView sets up the
 * adapter and listens on the RxBus for a "game_list" string, which clears and reloads the list
 * while the page is shown. onRefresh and onLoadMore both go through loadPage, which posts the
 * order, size id and paging to api/game/modGameList.
 */
package com.a3733.gamebox.ui.index.mod;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.net.HttpCallback;
import app.net.MainApi;
import common.util.StringUtils;

import com.a3733.gamebox.adapter.GameModAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

public class ModGameListFragment extends BaseRecyclerFragment {

    public GameModAdapter adapter;
    public ModGameListActivity activity;
    public String order;

    public Disposable subscription;

    public static ModGameListFragment newInstance(String order) {
        ModGameListFragment fragment = new ModGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            order = bundle.getString("order");
            // The activity field is set only when arguments exist, so instances should come from
            // newInstance. The cast requires the host to be a ModGameListActivity.
            activity = (ModGameListActivity) super.activity;
        }
    }

    @Override
    public void initView(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.initView(view, parent, savedInstanceState);

        adapter = new GameModAdapter(super.activity);
        adapter.setMod(true);

        recyclerView.setAdapter(adapter);

        // ofType(String.class) lets only String events through, so the cast in accept always
        // holds.
        subscription = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object s) {
                if ("game_list".equals((String) s)) {
                    // Only the page on screen reloads; pages that are not shown ignore the event.
                    if (isShown()) {
                        adapter.clear();
                        emptyLayout.startLoading(true);
                        onRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    /**
     * 加载页面
     */
    public final void loadPage() {
        // The size is read on every request, so a refresh after the selection changes sends the
        // new id.
        String sizeId = activity.getSizeId();

        // 加载数据
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object json) {
                JBeanGameList beanList = (JBeanGameList) json;
                List<BeanGame> list = beanList.getData().getList();
                // The flag is true only for page 1. pageIndex is advanced after each success, so
                // after page 1 loads, the next onLoadMore asks for page 2.
                adapter.addItems(list, pageIndex == 1);
                pageIndex++;
                // The first argument is true only when this page returned at least one item.
                recyclerView.onOk(list.size() > 0, beanList.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap params = StringUtils.commonParamsWith(api, "order", order, "sizeId", sizeId);
        // Each page asks for 20 rows.
        StringUtils.putPageAndParam(pageIndex, params, "page", "listRows", "20");
        api.request(super.activity, callback, JBeanGameList.class,
                api.buildRequest("api/game/modGameList", params, !api.encryptDisabled, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops the bus from calling into a fragment whose views are gone.
        RxBus.dispose(subscription);
    }
}
