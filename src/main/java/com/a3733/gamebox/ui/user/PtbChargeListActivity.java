/*
 * Shows a paged list of the user's records from the api/user/ptbRecord endpoint, 20 rows per
 * request, with a help page reachable from the toolbar menu. onRefresh resets the page counter to
 * 1 and loads that page. Each successful load appends its rows and advances the counter, and
 * onLoadMore requests whatever page the counter then holds. After a refresh succeeds the counter
 * is 2, so the next load-more requests page 2.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.net.AppEnvironment;
import app.net.HttpCallback;
import app.net.MainApi;
import common.util.StringUtils;

import com.a3733.gamebox.adapter.UserPtbRecordAdapter;
import com.a3733.gamebox.bean.JBeanPtbRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 平台币明细
 */
public class PtbChargeListActivity extends BaseRecyclerActivity {

    /**
     * Receives each loaded page of records. It is created in onCreate after super.onCreate has
     * run.
     */
    public UserPtbRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("\u5e73\u53f0\u5e01\u660e\u7ec6");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UserPtbRecordAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeated tap is consumed by returning true, so neither the help page nor the base
        // handling runs.
        if (ViewUtils.isFastClick()) {
            return true;
        }

        if (item.getItemId() == R.id.action_help) {
            // The help URL is built from the configured base URL, so it follows whichever
            // environment AppEnvironment points at.
            WebViewActivity.start(self, AppEnvironment.INSTANCE.baseUrl + "api/html/ptb_help");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords(1);
    }

    public final void loadRecords(final int page) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        StringUtils.putPageAndParam(page, params, "page", "listRows", "20");
        api.subscribe(self, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanPtbRecord jBeanPtbRecord = (JBeanPtbRecord) o;
                List<JBeanPtbRecord.RecordBean> list = jBeanPtbRecord.getData().getList();
                // The parameter page decides here, not the field. The flag is true only for the
                // page-1 request that onRefresh makes.
                adapter.addItems(list, page == 1);

                // The field advances only on success, so a failed load-more retries the same page
                // next time.
                PtbChargeListActivity.this.page++;
                // The first argument is whether this page returned any rows. An empty page passes
                // false together with the server's message.
                recyclerView.onOk(list.size() > 0, jBeanPtbRecord.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                recyclerView.onNg(errorCode, msg);
            }
        }, JBeanPtbRecord.class, api.buildRequest("api/user/ptbRecord", params, !api.encryptDisabled, true), false);
    }

    @Override
    public void onLoadMore() {
        loadRecords(page);
    }


}
