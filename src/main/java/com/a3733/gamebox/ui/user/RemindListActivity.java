/*
 * Lists the game servers saved in the local greenDAO table whose opening time (Newstime, in
 * seconds) is no earlier than one day ago, and asks the server for fresh data on them. onRefresh
 * fills the adapter from the local query and reports the list state with a fixed empty tip. It
 * then sends the ids of the same rows to MainApi.getServerList with a RemindCallback, and sends no
 * request when no rows match. The toolbar's clear action deletes every row whose Newstime has
 * already passed and then refreshes.
 */
package com.a3733.gamebox.ui.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.core.DbManager;
import app.net.MainApi;
import app.ui.user.listener.RemindCallback;

import com.a3733.gamebox.adapter.GameServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanServerDao;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 我的提醒列表页
 */
public class RemindListActivity extends BaseRecyclerActivity {

    /**
     * Obtained in initBeforeLayout; both the clear action and queryRecentServers depend on it.
     */
    public BeanServerDao serverDao;
    public GameServerListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("\u6211\u7684\u63d0\u9192");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
        serverDao = DbManager.INSTANCE.daoSession.getBeanServerDao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new GameServerListAdapter(self, 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remind, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fast repeated taps are swallowed before any menu action runs.
        if (ViewUtils.isFastClick()) {
            return true;
        }

        if (item.getItemId() == R.id.action_clear) {
            // Deletion happens only after the user confirms in the dialog. The menu call itself
            // returns straight away through the base handler.
            ViewUtils.showConfirmDialog(self, "\u6e05\u9664\u6240\u6709\u5df2\u5f00\u670d\u7684\u63d0\u9192\u8bb0\u5f55", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 清除已开服的记录
                    QueryBuilder<BeanServer> qb = serverDao.queryBuilder();
                    // Newstime is compared in seconds, which is why the millisecond clock is
                    // divided by 1000.
                    Long timeLt = System.currentTimeMillis() / 1000;
                    qb.where(new WhereCondition.PropertyCondition(BeanServerDao.Properties.Newstime, "<=?", timeLt));
                    // Rows are deleted in the database without detaching the entities greenDAO
                    // already holds in memory. The refresh that follows queries again, so the list
                    // reflects the deletion.
                    qb.buildDelete().executeDeleteWithoutDetachingEntities();

                    onRefresh();
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        adapter.setItems(queryRecentServers());
        String emptyTip = "\u4f60\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u5f00\u670d\u63d0\u9192\u54e6~";
        recyclerView.onOk(false, emptyTip);

        // The local query runs a second time here, this time to collect the ids sent to the
        // server.
        List<BeanServer> servers = queryRecentServers();
        ArrayList<String> serverIds = new ArrayList<>();
        for (BeanServer server : servers) {
            serverIds.add(String.valueOf(server.getId()));
        }
        if (serverIds.size() != 0) {
            MainApi.instance.getServerList(serverIds, null, null, 1, self, new RemindCallback(this));
        }
    }

    @Override
    public void onLoadMore() {

    }

    public final List<BeanServer> queryRecentServers() {
        QueryBuilder<BeanServer> qb = serverDao.queryBuilder();
        // Rows are sorted by opening time, then by id, which keeps rows with equal times in a
        // stable order.
        qb.orderAsc(BeanServerDao.Properties.Newstime, BeanServerDao.Properties.Id);
        // For example, at 100000 seconds the cutoff is 100000 - 86400 = 13600. Servers opening at
        // 13600 or later are kept, including those still in the future.
        Long timeLt = System.currentTimeMillis() / 1000 - 1 * 24 * 60 * 60; // 符合一天内开服的时间
        qb.where(new WhereCondition.PropertyCondition(BeanServerDao.Properties.Newstime, ">=?", timeLt));
        return qb.list();
    }
}
