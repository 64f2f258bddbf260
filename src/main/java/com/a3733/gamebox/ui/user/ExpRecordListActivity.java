/*
 * Shows the user's experience records, paged from the api/user/expRecord endpoint twenty rows at a
 * time, with a help menu that opens a web page. onRefresh resets the page field to 1 and
 * onLoadMore reuses it. Both go through loadRecords, whose success handler adds the records and
 * advances page.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserExpRecordAdapter;
import com.a3733.gamebox.bean.JBeanExpRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;
import app.net.WebUrls;
import common.view.ViewUtils;
import common.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 经验值记录列表
 */
public class ExpRecordListActivity extends BaseRecyclerActivity {

    public UserExpRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("经验等级");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UserExpRecordAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeat click is consumed without opening anything.
        if (ViewUtils.isFastClick()) return true;

        int id = item.getItemId();
        if (id == R.id.action_help) {
            WebViewActivity.start(self, WebUrls.getExpHelpUrl());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords(1);
    }

    @Override
    public void onLoadMore() {
        loadRecords(page);
    }

    /**
     * Requests the given page and, on success, adds the records to the adapter, passing true as
     * the second argument only for page 1.
     */
    public final void loadRecords(final int page) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanExpRecord bean = (JBeanExpRecord) o;
                List<JBeanExpRecord.RecordBean> recordBeans = bean.getData().getList();
                List<JBeanExpRecord.RecordBean> records = new ArrayList<>();
                if (ExpRecordListActivity.this.page == 1) { // 第一页时，加首行是头部的空项
                    records.add(new JBeanExpRecord.RecordBean());
                }
                records.addAll(recordBeans);
                adapter.addItems(records, page == 1);

                // Advancing page after each success lets the next onLoadMore ask for the following
                // page.
                ExpRecordListActivity.this.page++;
                // The more flag counts only the server records, not the placeholder: a first page
                // with 0 records still adds one item to the adapter but reports no more pages.
                recyclerView.onOk(recordBeans.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // Adds the page number and listRows=20 to the common parameters.
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        api.subscribe(self, callback, JBeanExpRecord.class,
                api.buildRequest("api/user/expRecord", params, !api.encryptDisabled, true), false);
    }
}
