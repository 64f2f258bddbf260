/*
 * Shows one ranking list of games that pages through results in a fixed sort order. A newInstance
 * overload stores the order, an optional rank name and a list-mode flag in the arguments, and
 * initData copies them into fields. initView then builds the adapter from those fields. onRefresh
 * and onLoadMore both ask MainApi for games in that order and hand the reply to a RankListCallback
 * that carries this fragment and the requested page number.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GameRankSjwAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.MainApi;

import app.ui.sjw.listener.RankListCallback;

/**
 * 描述：排行榜Item
 */
public class RankListSjwFragment extends BaseRecyclerFragment {

    /**
     * Sort key sent to getGameList on every request and also given to the adapter; it comes from
     * the "order" argument.
     */
    public String order;
    public String rankName;
    public GameRankSjwAdapter rankAdapter;
    public boolean listMode;

    /**
     * This overload stores no "name" or "list_mode", so initData reads a null rank name and
     * list mode false.
     */
    public static RankListSjwFragment newInstance(String order) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves "list_mode" unset, so initData reads false for it.
     */
    public static RankListSjwFragment newInstance(String order, String rankName) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", rankName);
        fragment.setArguments(args);
        return fragment;
    }

    public static RankListSjwFragment newInstance(String order, String rankName, boolean listMode) {
        RankListSjwFragment fragment = new RankListSjwFragment();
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
        // getArguments is null unless the fragment was built by a newInstance overload, so
        // creating it with the bare constructor makes these reads throw.
        order = getArguments().getString("order");
        rankName = getArguments().getString("name");
        // Bundle.getBoolean returns false when the key was never stored.
        listMode = getArguments().getBoolean("list_mode");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        rankAdapter = new GameRankSjwAdapter(activity);
        rankAdapter.setOrder(order);
        rankAdapter.setListMode(listMode);
        // A null or empty name skips setRankName entirely rather than passing an empty value.
        if (!TextUtils.isEmpty(rankName)) {
            rankAdapter.setRankName(rankName);
        }
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is passed by value, so the callback keeps the page number of this request
        // even if pageIndex changes before the reply.
        MainApi.instance.getGameList(null, order, null, pageIndex, activity,
                new RankListCallback(this, pageIndex));
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 before the request, so the callback is built with page 1.
        pageIndex = 1;
        // The null check covers a refresh that arrives before initView has created the adapter.
        if (rankAdapter != null) {
            rankAdapter.setLastAnimPosition(-1);
        }
        MainApi.instance.getGameList(null, order, null, pageIndex, activity,
                new RankListCallback(this, pageIndex));

    }

    /**
     * Static accessor that gives code outside this fragment its recycler view.
     */
    public static HMRecyclerView getRecyclerView(RankListSjwFragment fragment) {
        return fragment.recyclerView;
    }

    public String getOrder() {
        return order;
    }
}
