/*
 * Fragment form of the reminder list. It reads saved servers from the local greenDAO table and
 * keeps those whose Newstime is at or after one day ago. It shows them, then requests fresh data
 * for their ids through MainApi.getServerList with a RemindFragmentCallback. initData must run
 * before any refresh, because it sets serverDao, which every query uses.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.core.DbManager;
import app.net.MainApi;
import app.ui.user.listener.RemindFragmentCallback;

import com.a3733.gamebox.adapter.GameServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanServerDao;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 我的提醒列表
 */
public class RemindListFragment extends BaseRecyclerFragment {

    public BeanServerDao serverDao;
    public GameServerListAdapter serverAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // serverDao comes from the shared DbManager session, and queryRecentServers depends on it
        // being set here.
        serverDao = DbManager.INSTANCE.daoSession.getBeanServerDao();
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        serverAdapter = new GameServerListAdapter(activity, 2);
        recyclerView.setAdapter(serverAdapter);
    }

    @Override
    public void onRefresh() {
        serverAdapter.setItems(queryRecentServers());
        String emptyTip = "\u4f60\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u5f00\u670d\u63d0\u9192\u54e6~";
        recyclerView.onOk(false, emptyTip);

        List<BeanServer> servers = queryRecentServers();
        ArrayList<String> serverIds = new ArrayList<>();
        for (BeanServer server : servers) {
            serverIds.add(String.valueOf(server.getId()));
        }
        // When nothing saved falls inside the window, no request is made.
        if (serverIds.size() != 0) {
            MainApi.instance.getServerList(serverIds, null, null, 1, activity, new RemindFragmentCallback(this));
        }
    }

    @Override
    public void onLoadMore() {

    }


    public final List<BeanServer> queryRecentServers() {
        QueryBuilder<BeanServer> qb = serverDao.queryBuilder();
        qb.orderAsc(BeanServerDao.Properties.Newstime, BeanServerDao.Properties.Id);
        // The cutoff is the current time in seconds minus 86400. At 200000 seconds, for example,
        // rows with Newstime of 113600 or more remain.
        Long timeLt = System.currentTimeMillis() / 1000 - 1 * 24 * 60 * 60; // 符合一天内开服的时间
        qb.where(new WhereCondition.PropertyCondition(BeanServerDao.Properties.Newstime, ">=?", timeLt));
        return qb.list();
    }

}
