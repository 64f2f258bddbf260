/*
 * Lists the games downloaded on this device, using the base fragment's paging. Both refresh and
 * load-more call MainApi.getDownloadedGames. They hand InstalledGameCallback this fragment and the
 * page number being requested, so the callback can fill gameAdapter and update the list.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.ui.user.listener.InstalledGameCallback;

public class InstalledGameListFragment extends BaseRecyclerFragment {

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
        // Resets to page 1 before the request, so the callback sees page 1 and can treat the reply
        // as a fresh list.
        MainApi.instance.getDownloadedGames(pageIndex, activity, false,
                new InstalledGameCallback(this, pageIndex));
    }

    @Override
    public void onLoadMore() {
        // Captures the current page so the request and its callback both use the same number.
        int pageIndex = this.pageIndex;
        MainApi.instance.getDownloadedGames(pageIndex, activity, false,
                new InstalledGameCallback(this, pageIndex));
    }

}
