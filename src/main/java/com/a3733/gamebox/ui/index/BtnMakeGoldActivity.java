/*
 * Lists the games that can earn coins, one page at a time, in a MakeGoldAdapter. Refresh and
 * load-more both call loadGames, which reads the shared page counter, and refresh first sets that
 * counter back to 1. The counter only rises inside the success callback.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.MakeGoldAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * 下载赚金币：可得金币的游戏列表，下载开始时记下游戏（MakeGoldAdapter），供金币任务领取
 */
public class BtnMakeGoldActivity extends BaseRecyclerActivity {

    public MakeGoldAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("下载赚金币");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MakeGoldAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    /**
     * page moves on only after a successful answer, so a failed page is asked for again.
     */
    public final void loadGames() {
        // The page is captured when the request is made, so the callback decides between replacing
        // and appending by the page it asked for, even if page changes before the reply arrives.
        final int requestPage = page;
        MainApi.instance.getIntegralApps(self, requestPage, new HttpCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> list = bean.getData().getList();
                // For example, a refresh captures 1 and clears the old rows, while a load-more
                // after that captures 2 and appends.
                adapter.addItems(list, requestPage == 1);
                page++;
                // A fixed local message is passed here instead of bean.getMsg().
                recyclerView.onOk(list != null && list.size() > 0, "暂无可赚金币的游戏");
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
