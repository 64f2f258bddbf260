/*
 * Pages through posts from users the current user follows, into the same Dynamic2SquareAdapter
 * that the square feed uses. The reply is parsed as JBeanAttention, but its list holds
 * JBeandDynamic's post type, so both screens draw their rows the same way. Refresh resets
 * pageIndex to 1, and each success replaces or appends rows and then advances pageIndex for the
 * next load-more. Requests go to the followList endpoint, 20 rows per page.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.Dynamic2SquareAdapter;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 社区关注：已关注的人发的动态，分页加载
 */
public class DynamicFollowedFragment extends BaseRecyclerFragment {

    public Dynamic2SquareAdapter adapter;

    public static DynamicFollowedFragment newInstance() {
        return new DynamicFollowedFragment();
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
        // Shares its adapter type with the square feed so that rows look the same in both tabs.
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
        // The request always uses the current pageIndex, which only the success callback moves
        // forward.
        params.put("page", String.valueOf(pageIndex));
        params.put("listRows", "20");
        api.request(activity, new HttpCallback<JBeanAttention>() {
            @Override
            public void onSuccess(JBeanAttention bean) {
                // A reply with no data is turned into a null list rather than an error.
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = bean.getData() != null ? bean.getData().getList() : null;
                // pageIndex is still the requested page at this point, so page 1 clears the
                // earlier rows.
                adapter.addItems(list, pageIndex == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), bean.getMsg());
                // A failure skips this step, so the same page is asked for again.
                pageIndex++;
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, JBeanAttention.class, api.buildRequest("api/dynamic/followList", params, !api.encryptDisabled, true));
    }
}
