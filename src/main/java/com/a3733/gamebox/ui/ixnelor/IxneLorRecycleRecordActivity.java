/*
 * Shows a paged list of the user's recycle records from api/ixnelor/myRecycleList, with a summary
 * line giving the recycled count and gold total. The base class drives paging: onRefresh resets
 * page to 1, onLoadMore reuses the current value, and each successful load advances it. As a
 * result, page always names the next page to fetch.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.BuyIxneLorRecycleRecordAdapter;
import com.a3733.gamebox.bean.JBeanIxneLorMyRecycle;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 小号回收记录：可赎回、已赎回和无法赎回的回收；赎回后返回 RESULT_OK，回收列表随之刷新
 */
public class IxneLorRecycleRecordActivity extends BaseRecyclerActivity {

    public BuyIxneLorRecycleRecordAdapter adapter;
    public TextView tvSummary;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycle_record;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("回收记录");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvSummary = findViewById(R.id.tvSummary);
        adapter = new BuyIxneLorRecycleRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        // A custom empty view replaces the default, so an empty first page shows the no-records
        // message.
        View emptyView = View.inflate(self, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无回收记录");
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    public final void loadRecords() {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        // Both callbacks check closed first, so a response that arrives after the activity has
        // closed changes no views.
        api.request(self, new HttpCallback<JBeanIxneLorMyRecycle>() {
            @Override
            public void onSuccess(JBeanIxneLorMyRecycle bean) {
                if (closed) return;
                JBeanIxneLorMyRecycle.DataBean data = bean.getData();
                List<JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean> list = data != null ? data.getList() : null;
                // The adapter text and the summary are set from every page that has data, so a
                // later page overwrites them with the server's newest values.
                if (data != null) {
                    adapter.setText1(data.getText1());
                    tvSummary.setVisibility(View.VISIBLE);
                    tvSummary.setText("已回收" + data.getRecycleCount() + "个小号，共得" + data.getRecycleGoldSum() + "金币");
                }
                // The second argument is true only for the first page, which separates a fresh
                // list from rows appended by load-more.
                adapter.addItems(list, page == 1);
                // A null or empty list reports that this page brought no items.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // page advances only on success. For example, if page 3 fails, the next load-more
                // asks for page 3 again.
                page++;
            }

            @Override
            public void onFailure(int code, String msg) {
                if (closed) return;
                recyclerView.onNg(code, msg);
            }
        }, JBeanIxneLorMyRecycle.class, api.buildRequest("api/ixnelor/myRecycleList", params, !api.encryptDisabled, true));
    }
}
