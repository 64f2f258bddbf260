/*
 * Lists the user's favorite games from the api/user/favoriteGameList endpoint, twenty at a time.
 * onRefresh resets pageIndex to 1 and onLoadMore reuses it. Both call loadGames, whose success
 * handler adds the page to the adapter and advances pageIndex.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的-收藏游戏
 */
public class FavoriteGameFragment extends BaseRecyclerFragment {

    public GameListAdapter gameAdapter;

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
        pageIndex = 1;
        loadGames(1);
    }

    @Override
    public void onLoadMore() {
        loadGames(pageIndex);
    }

    public final void loadGames(final int page) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanGameList bean = (JBeanGameList) o;
                List<BeanGame> list = bean.getData().getList();
                // page is the method parameter, so only a request made for page 1 passes true,
                // whatever pageIndex holds when the answer arrives.
                gameAdapter.addItems(list, page == 1);
                pageIndex++;
                // Loading goes on while pages are non-empty. A short page such as 7 games still
                // allows one more request, and only an empty page ends it.
                recyclerView.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameClassId", null);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        api.subscribe(activity, callback, JBeanGameList.class,
                api.buildRequest("api/user/favoriteGameList", params, !api.encryptDisabled, true), false);
    }

}
