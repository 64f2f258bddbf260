/*
 * Shows one paged list of new games whose source depends on the category number given to
 * newInstance: 1 and 2 share the newGameList endpoint with that number sent as its type, and 3
 * loads subscribable games through a dedicated API call. initData reads the number from the
 * arguments, initView picks the matching adapter, and onRefresh and onLoadMore both go through
 * loadData with the inherited pageIndex. Results go to NewGameListCallback or NewGameCallback,
 * each built around this fragment.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.net.MainApi;
import app.game.detail.newgame.NewGameCallback;
import app.game.detail.newgame.NewGameListCallback;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.adapter.GameNewGameAdapter;
import com.a3733.gamebox.adapter.GameSubscribeAdapter;
import com.a3733.gamebox.adapter.homepage.GameNewGameTopAdapter;
import com.a3733.gamebox.bean.homepage.JGameNewGame;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import java.util.LinkedHashMap;

public class GameNewGameFragment extends BaseRecyclerFragment {

    public final static String GAME_CATE_TYPE = "game_cate_type";

    public int categoryType;
    public GameNewGameAdapter newGameAdapter;
    public GameNewGameTopAdapter topAdapter;
    public GameSubscribeAdapter subscribeAdapter;

    public static GameNewGameFragment newInstance(int categoryType) {
        GameNewGameFragment fragment = new GameNewGameFragment();
        Bundle args = new Bundle();
        args.putInt(GAME_CATE_TYPE, categoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // If the arguments lack the key, getInt yields 0, which matches no case below, so no
        // adapter is set and loadData sends nothing.
        categoryType = getArguments().getInt(GAME_CATE_TYPE);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        HMBaseAdapter adapter = null;
        switch (categoryType) {
            case 1: {
                newGameAdapter = new GameNewGameAdapter(activity);
                adapter = newGameAdapter;
                break;
            }
            case 2: {
                topAdapter = new GameNewGameTopAdapter(activity);
                adapter = topAdapter;
                break;
            }
            case 3: {
                subscribeAdapter = new GameSubscribeAdapter(activity);
                subscribeAdapter.setShowTypeNewGame(false);
                adapter = subscribeAdapter;
                break;
            }
            default:
                break;
        }

        // Stays null, and no adapter is set, for any categoryType outside 1 to 3.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; onLoadMore sends whatever pageIndex holds, and this class
        // never advances it itself.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        switch (categoryType) {
            case 1:
            case 2: {
                MainApi api = MainApi.instance;
                LinkedHashMap<String, String> params = api.buildCommonParams();
                // Example: the top-10 page (category 2) refreshing sends type=2 and page=1 along
                // with the common parameters.
                params.put("type", String.valueOf(categoryType));
                params.put("page", String.valueOf(pageIndex));
                api.request(activity, new NewGameListCallback(this), JGameNewGame.class,
                        api.buildRequest("api/game/newGameList", params, !api.encryptDisabled, true));
                break;
            }
            case 3: {
                // Category 3 does not build its request here, so no type parameter is added for
                // it.
                MainApi.instance
                        .getSubscribeGames(pageIndex, activity, new NewGameCallback(this));
                break;
            }
            default:
                break;
        }
    }
}
