/*
 * Lists the user's gold coin records 20 per page, with refresh and load-more. A help menu item
 * opens an explanatory web page. The adapter is attached in onCreate. Each load goes through
 * loadPage, which advances the inherited page counter only when a page succeeds.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserGoldRecordAdapter;
import com.a3733.gamebox.bean.JBeanGoldRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import app.net.AppEnvironment;
import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

public class GoldRecordListActivity extends BaseRecyclerActivity {

    public UserGoldRecordAdapter goldRecordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("金币明细");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is set after super.onCreate, which is where the base class makes
        // recyclerView available.
        goldRecordAdapter = new UserGoldRecordAdapter(self);
        recyclerView.setAdapter(goldRecordAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here. Every other item falls through to the base class.
        if (item.getItemId() != R.id.action_help) {
            return super.onOptionsItemSelected(item);
        }
        // The help page URL is the configured API base URL plus a fixed path.
        WebViewActivity.start(self, AppEnvironment.INSTANCE.apiUrl + "api/html/gold_help");
        return true;
    }

    @SuppressWarnings("unchecked")
    public final void loadPage(final int page) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        api.subscribe(self, new HttpCallback() {//每次一页
                    @Override
                    public void onSuccess(Object data) {
                        JBeanGoldRecord jBeanGoldRecord = (JBeanGoldRecord) data;
                        List<JBeanGoldRecord.RecordBean> goldRecordList = jBeanGoldRecord.getData().getList();
                        // page == 1 tells the adapter this reply is the first page of a fresh
                        // load.
                        goldRecordAdapter.addItems(goldRecordList, page == 1);
                        // Moves the field to the next page. After a refresh that loads page 1, it
                        // becomes 2.
                        GoldRecordListActivity.this.page++;
                        // Reports whether this page had any records, along with the server
                        // message.
                        recyclerView.onOk(goldRecordList.size() > 0, jBeanGoldRecord.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The counter is not advanced, so the next load-more requests the same
                        // page again.
                        recyclerView.onNg(errorCode, errorMsg);
                    }
                }, JBeanGoldRecord.class,
                api.buildRequest("api/user/goldRecord", params, !api.encryptDisabled, true), false);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }
}
