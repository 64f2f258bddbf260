/*
 * Shows one ranking as a paged game list, sorted by the order string given to newInstance. The
 * arguments travel in the fragment Bundle and are read back in initData, so they are still there
 * when the system recreates the fragment. Refresh and load-more both call getGameList with the
 * current pageIndex and a RankListCallback built from this fragment and that page, and that
 * callback handles the reply.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameRankAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.http.callback.RankListCallback;
import app.net.MainApi;

/**
 * 一个排行榜：按 order 分页取游戏列表，第一页带榜单的置顶设置
 */
public class RankListFragment extends BaseRecyclerFragment {

    /**
     * Passed as the sort argument of every getGameList call.
     */
    public String order;
    public String rankName;
    public boolean listMode;
    public GameRankAdapter adapter;

    public static RankListFragment newInstance(String order, String rankName) {
        // The two-argument form sets listMode to false.
        return newInstance(order, rankName, false);
    }

    public static RankListFragment newInstance(String order, String rankName, boolean listMode) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", rankName);
        args.putBoolean("list_mode", listMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // With no arguments, order and rankName stay null and listMode stays false.
        Bundle args = getArguments();
        if (args != null) {
            order = args.getString("order");
            rankName = args.getString("name");
            listMode = args.getBoolean("list_mode");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameRankAdapter(activity);
        // listMode is given to the adapter before the adapter is attached.
        adapter.setListMode(listMode);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The callback receives the page it was built with; this class does not advance pageIndex
        // itself.
        MainApi.instance.getGameList(null, order, null, pageIndex, activity,
                new RankListCallback(this, pageIndex));
    }

    @Override
    public void onLoadMore() {
        // Same request as refresh, but pageIndex is kept as the value left by earlier replies.
        MainApi.instance.getGameList(null, order, null, pageIndex, activity,
                new RankListCallback(this, pageIndex));
    }
}
