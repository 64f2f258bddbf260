/*
 * Shows the gold-exchange welfare list. onCreate finds the rule header and attaches a
 * LimitTimeWelfareAdapter to the recycler view from the base class. onRefresh fetches
 * api/gold_exchange/index, fills the header and replaces every adapter item. Success and failure
 * both report back to the recycler through onOk or onNg. No paging exists, so onLoadMore has
 * nothing to do.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.LimitTimeWelfareAdapter;
import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

/**
 * 限时福利：按时段列出可用金币兑换的福利，兑换后整页重新加载
 */
public class LimitTimeWelfareActivity extends BaseRecyclerActivity {

    /**
     * Looked up by id in onCreate rather than bound. onRefresh hides it whenever the reply carries
     * no rule text.
     */
    public TextView tvWelfareRule;
    public LimitTimeWelfareAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_time_welfare;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("限时福利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvWelfareRule = findViewById(R.id.tvWelfareRule);
        adapter = new LimitTimeWelfareAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The whole list comes in one answer; LimitTimeWelfareHandler calls this again after each
     * exchange so counts and states are fresh.
     */
    @Override
    public void onRefresh() {
        MainApi api = MainApi.instance;
        api.request(self, new HttpCallback<JBeanLimitWelfare>() {
            @Override
            public void onSuccess(JBeanLimitWelfare bean) {
                BeanLimitWelfare data = bean.getData();
                // A reply without data ends the load with the server's message, and the adapter
                // keeps its previous items untouched.
                if (data == null) {
                    recyclerView.onOk(false, bean.getMsg());
                    return;
                }
                String text = data.getText();
                tvWelfareRule.setText(text);
                // Null or empty text hides the header instead of leaving a blank gap above the
                // list.
                tvWelfareRule.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                adapter.setItems(data.getList());
                recyclerView.onOk(false, "暂无限时福利");
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, JBeanLimitWelfare.class, api.buildRequest("api/gold_exchange/index", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    /**
     * Left empty: onRefresh always fetches the full list, so nothing more is requested here.
     */
    @Override
    public void onLoadMore() {
    }
}
