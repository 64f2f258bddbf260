/*
 * Pages through the community feed of every user's posts into a Dynamic2SquareAdapter. onRefresh
 * resets pageIndex to 1, and onLoadMore reuses the current value. loadPage reads pageIndex when it
 * builds the request and again in the callback, which replaces or appends rows and then advances
 * the counter. Requests go to the dynamic index endpoint with a fixed page size of 20.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.Dynamic2SquareAdapter;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 社区广场：所有人的动态，分页加载
 */
public class Dynamic2SquareFragment extends BaseRecyclerFragment {

    public Dynamic2SquareAdapter adapter;

    public static Dynamic2SquareFragment newInstance() {
        return new Dynamic2SquareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Built with the host activity, which the fragment base class supplies.
        adapter = new Dynamic2SquareAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    public final void loadPage() {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // The page number is taken from pageIndex when the request is built, not passed in as an
        // argument.
        params.put("page", String.valueOf(pageIndex));
        params.put("listRows", "20");
        api.request(activity, new HttpCallback<JBeandDynamic>() {
            @Override
            public void onSuccess(JBeandDynamic bean) {
                // A reply without data gives a null list, which still goes to the adapter and is
                // reported to the recycler as no results.
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = bean.getData() != null ? bean.getData().getList() : null;
                // pageIndex is read here, before the increment below, so page 1 replaces the list
                // and later pages append.
                adapter.addItems(list, pageIndex == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), bean.getMsg());
                // Advanced only on success, so a failed page is requested again by the next
                // load-more.
                pageIndex++;
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, JBeandDynamic.class, api.buildRequest("api/dynamic/index", params, !api.encryptDisabled, true));
    }
}
