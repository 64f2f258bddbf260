/*
 * Lists the user's rebate applications 20 rows at a time. onRefresh resets pageIndex to 1, and
 * onLoadMore asks for the current pageIndex. Each successful reply fills the adapter and advances
 * pageIndex. Every time the tab is shown again after its first showing, it refreshes from page 1.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.FanliRecordAdapter;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的返利申请，每条带处理状态和客服备注
 */
public class FanliRecordFragment extends BaseRecyclerFragment {

    public FanliRecordAdapter adapter;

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
        adapter = new FanliRecordAdapter(activity);
        recyclerView.setAdapter(adapter);

        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无申请记录");
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        // A new application may have been made on the other page.
        if (shown && !firstShown) {
            // The first showing is skipped, so only a return to this tab reloads from page 1.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    public final void loadRecords() {
        // The page is captured before the request so the reply is matched against the page it
        // asked for.
        final int page = pageIndex;
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 20 rows per request.
        params.put("listRows", "20");
        api.request(activity, new HttpCallback<JBeanFanli>() {
            @Override
            public void onSuccess(JBeanFanli bean) {
                JBeanFanli.BeanData data = bean.getData();
                List<JBeanFanli.BeanFanli> list = data == null ? null : data.getList();
                // Page 1 replaces the list and later pages append. More pages are expected only
                // while a page comes back non-empty.
                adapter.addItems(list, page == 1);
                pageIndex++;
                recyclerView.onOk(list != null && list.size() > 0, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, JBeanFanli.class, api.buildRequest("api/rebate/applyList", params, !api.encryptDisabled, true));
    }
}
