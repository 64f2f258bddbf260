/*
 * Pages through one kind of server-opening list, chosen by the int type in the fragment arguments.
 * The type is read in initData and sent as a string to getServerList together with the page
 * number. Each page passes through AppHelper.resetInitTime before the adapter shows it. Refresh
 * resets pageIndex to 1, and each success advances it so that load-more asks for the next page.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.comment.AppHelper;
import app.net.HttpCallback;
import app.net.MainApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服表的一页：按类型（今日开服 1、开服预告 2、已开新服 3）分页取开服列表
 */
public class ServerListFragment extends BaseRecyclerFragment {

    public int type;
    public GameServerListAdapter adapter;

    /**
     * The type is stored in the arguments Bundle under "type", which initData reads back.
     */
    public static ServerListFragment newInstance(int type) {
        ServerListFragment fragment = new ServerListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, type stays at its default of 0.
            type = args.getInt("type");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // MODE_LIST selects the adapter's list layout for these rows.
        adapter = new GameServerListAdapter(activity, GameServerListAdapter.MODE_LIST);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadServers(pageIndex);
    }

    @Override
    public void onLoadMore() {
        loadServers(pageIndex);
    }

    public final void loadServers(final int page) {
        MainApi.instance.getServerList(null, null, String.valueOf(type), page, activity, new HttpCallback<JBeanServerList>() {
            @Override
            public void onSuccess(JBeanServerList bean) {
                List<BeanServer> data = bean.getData();
                // A null data list is replaced by an empty one, so the calls below and the size
                // check never see null.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Runs before the items reach the adapter, so the rows show the adjusted values.
                AppHelper.resetInitTime(data);
                // Replaces the rows for page 1 and appends them for later pages.
                adapter.addItems(data, page == 1);
                pageIndex++;
                // An empty page is reported to the recycler as no more data.
                recyclerView.onOk(data.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
