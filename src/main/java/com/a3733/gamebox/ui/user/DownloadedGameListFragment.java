/*
 * Lists the user's downloaded games. Each page is requested through MainApi.getDownloadedGames,
 * with a DownloadedGameCallback that receives this fragment and the requested page number.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.ui.user.listener.DownloadedGameCallback;

/**
 * 我的-已下载游戏列表
 */
public class DownloadedGameListFragment extends BaseRecyclerFragment {

    public GameListAdapter gameAdapter;

    /**
     * Static accessor that lets code outside the fragment reach its recyclerView, for example code
     * that holds only a fragment reference.
     */
    public static HMRecyclerView recyclerViewOf(DownloadedGameListFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(contentView, container, savedInstanceState);

        gameAdapter = new GameListAdapter(activity);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        // Refresh sets pageIndex to 1 and requests page 1; load more requests whatever page
        // pageIndex holds at that moment.
        pageIndex = 1;
        MainApi.instance.getDownloadedGames(1, activity, false, new DownloadedGameCallback(this, 1));
    }

    @Override
    public void onLoadMore() {
        int page = pageIndex;
        MainApi.instance.getDownloadedGames(page, activity, false, new DownloadedGameCallback(this, page));
    }

}
