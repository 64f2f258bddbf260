/*
 * Lets the user enter a keyword and lists the matching accounts from getAllPlayers, paged like the
 * other recycler screens. search() stores the trimmed text in keyword, clears the list and
 * restarts at page 1. Later load-more calls reuse that stored keyword, so editing the box without
 * searching again does not change the pages that follow. The keyboard search action and the search
 * button both lead into search().
 */
package com.a3733.gamebox.ui.ixnelor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.BuyIxneLorRecycleSearchAdapter;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import java.util.List;

/**
 * 按游戏名或小号名搜索可回收的小号；回收成功后以结果码 6 返回
 */
public class IxneLorRecycleSearchActivity extends BaseRecyclerActivity {

    public EditText etSearch;
    public BuyIxneLorRecycleSearchAdapter adapter;
    /**
     * Starts empty, so a refresh before any search sends an empty keyword.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycle_search;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("搜索小号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BuyIxneLorRecycleSearchAdapter(self);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(self, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("没有找到可回收的小号");
        emptyLayout.setEmptyView(emptyView);

        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps on the button; the keyboard path has no such
                // filter.
                if (ViewUtils.isFastClick()) return;
                search();
            }
        });
    }

    public final void search() {
        keyword = getTrimmedText(etSearch);
        // Clearing first removes the previous keyword's rows so they are not shown while the new
        // query loads.
        recyclerView.clear();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPlayers();
    }

    @Override
    public void onLoadMore() {
        loadPlayers();
    }

    public final void loadPlayers() {
        MainApi.instance.getAllPlayers(self, page, String.valueOf(2), keyword, new HttpCallback<JBeanIxneLorAllPlayer>() {
            @Override
            public void onSuccess(JBeanIxneLorAllPlayer bean) {
                if (closed) return;
                JBeanIxneLorAllPlayer.DataBean data = bean.getData();
                List<JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList> list = data != null ? data.getList() : null;
                if (data != null) {
                    // The adapter's header texts come from each response; a response with null
                    // data keeps the previous texts.
                    adapter.setData(data.getText2(), data.getText3());
                }
                // Only page 1 is passed as a fresh list, and page advances only on success, so a
                // failed load-more retries the same page.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                page++;
            }

            @Override
            public void onFailure(int code, String msg) {
                if (closed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }
}
