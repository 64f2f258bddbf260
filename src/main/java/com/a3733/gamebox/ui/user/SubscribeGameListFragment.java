/*
 * Shows a paged game list fetched by MainApi.getDownloadedGames into a GameListAdapter. A refresh
 * resets pageIndex to 1 and requests page 1. A load-more requests the current pageIndex. Each
 * request's callback is told which page it asked for.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.net.MainApi;
import app.ui.user.listener.SubscribeGameCallback;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

public class SubscribeGameListFragment extends BaseRecyclerFragment {

    public GameListAdapter gameAdapter;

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
        gameAdapter = new GameListAdapter(activity);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        MainApi.instance.getDownloadedGames(1, activity, false, new SubscribeGameCallback(this, 1));
    }

    @Override
    public void onLoadMore() {
        // Within this class pageIndex is set only in onRefresh. This call uses whatever value it
        // holds when load-more fires.
        MainApi.instance.getDownloadedGames(pageIndex, activity, false, new SubscribeGameCallback(this, pageIndex));
    }

}
