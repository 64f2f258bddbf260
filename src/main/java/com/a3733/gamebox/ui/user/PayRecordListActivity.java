/*
 * Activity listing the user's 消费明细 records from api/user/payRecord, 20 per page, through
 * UserPayRecordAdapter. A help menu item opens the pay help URL in WebViewActivity. Refresh resets
 * the inherited page counter to 1, onLoadMore requests the current page, and each success advances
 * it. Requests go through api.subscribe rather than api.request.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserPayRecordAdapter;
import com.a3733.gamebox.bean.JBeanPayRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;
import app.net.WebUrls;

import common.ClickGuard;

import java.util.LinkedHashMap;
import java.util.List;

public class PayRecordListActivity extends BaseRecyclerActivity {

    public UserPayRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("消费明细");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UserPayRecordAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rapid repeat taps are consumed by returning true, so the help page is not opened twice.
        if (ClickGuard.isFastDoubleClick()) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_help:
                WebViewActivity.start(self, WebUrls.getPayHelpUrl());
                break;
            default:
                // Items other than help fall through to the superclass.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords(page);
    }

    @Override
    public void onLoadMore() {
        loadRecords(page);
    }

    public final void loadRecords(final int page) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                JBeanPayRecord jRet = (JBeanPayRecord) result;
                List<JBeanPayRecord.RecordBean> records = jRet.getData().getList();
                // Page 1 replaces the list, and later pages append to it.
                adapter.addItems(records, page == 1);
                // The final parameter page shadows the field, so the activity's counter is named
                // explicitly; after a refresh, page 1 moves it to 2.
                PayRecordListActivity.this.page++;
                // Loading continues while the last page returned any record; the first empty page
                // stops it.
                recyclerView.onOk(records.size() > 0, jRet.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        api.subscribe(self, callback, JBeanPayRecord.class,
                api.buildRequest("api/user/payRecord", params, !api.encryptDisabled, true), false);
    }

}
