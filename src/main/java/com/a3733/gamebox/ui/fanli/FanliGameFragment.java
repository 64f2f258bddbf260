/*
 * Lists the games a rebate can be claimed for, one page per request. onRefresh resets pageIndex to
 * 1, and onLoadMore asks for the current pageIndex. Each successful reply fills the adapter and
 * advances pageIndex. It also tells the list whether more may follow, judged by whether the page
 * had any items.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.FanliGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * 可申请返利的游戏，点“申请”进入该游戏的返利申请
 */
public class FanliGameFragment extends BaseRecyclerFragment {

    public FanliGameAdapter adapter;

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
        adapter = new FanliGameAdapter(activity);
        recyclerView.setAdapter(adapter);

        // The empty view with the no-games text is what the empty layout shows when there is
        // nothing to list.
        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无可返利的游戏");
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        // The page is captured before the request, so the reply is matched against the page it
        // asked for even if pageIndex changes meanwhile.
        final int page = pageIndex;
        MainApi.instance.searchRebateGames(activity, page, null, new HttpCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                // Page 1 replaces the adapter's items and later pages append; a null list is
                // passed through as is.
                adapter.addItems(list, page == 1);
                pageIndex++;
                recyclerView.onOk(list != null && list.size() > 0, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
