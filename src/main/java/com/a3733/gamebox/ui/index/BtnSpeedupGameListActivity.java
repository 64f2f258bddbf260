/*
 * Shows the speed-up game list in a paged recycler backed by GameListAdapter. onRefresh restarts
 * at page 1, and onLoadMore requests the current value of page, which the success callback
 * increments. Successive load-mores therefore move forward one page at a time. Failures hand the
 * code and message to the recycler and leave page unchanged.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * 加速版游戏列表
 */
public class BtnSpeedupGameListActivity extends BaseRecyclerActivity {

    public GameListAdapter adapter;

    /**
     * Launched with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BtnSpeedupGameListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("加速版");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameListAdapter(self);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public final void loadPage(final int pageNo) {
        // Uses the same call and arguments as the accelerator branch of BtnGameMoreListActivity,
        // so both screens ask for the same data.
        MainApi.instance.getSpeedUpGames(pageNo, "1", "0", self, new HttpCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> list = bean.getData().getList();
                // When pageNo is 1 the adapter is cleared before the new items are added; any
                // later page is appended.
                adapter.addItems(list, pageNo == 1);
                page++;
                // A null or empty page is reported as no data.
                recyclerView.onOk(list != null && list.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
