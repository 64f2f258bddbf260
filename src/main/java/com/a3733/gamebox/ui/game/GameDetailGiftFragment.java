/*
 * Loads a game's gift packs into a list. The game arrives through the fragment arguments and is
 * read in initData. onRefresh and onLoadMore both load the current pageIndex, after refresh has
 * reset it to 1. Replies that arrive after the view is gone are dropped.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * Gift tab of the game detail page: the game's gift packs, 20 per page, each with its claim button.
 */
public class GameDetailGiftFragment extends BaseRecyclerFragment {

    public BeanGame game;
    public GameGiftAdapter adapter;

    /**
     * The game travels in the arguments bundle under "item", which initData reads back.
     */
    public static GameDetailGiftFragment newInstance(BeanGame game) {
        GameDetailGiftFragment fragment = new GameDetailGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameGiftAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // After the reset, page 1 is loaded and the adapter's items are replaced.
        loadGifts(pageIndex);
    }

    @Override
    public void onLoadMore() {
        loadGifts(pageIndex);
    }

    public final void loadGifts(final int page) {
        MainApi.instance.getCardList(game.getId(), null, page, activity, new HttpCallback<JBeanCardList>() {
            @Override
            public void onSuccess(JBeanCardList jBean) {
                // A reply after the view is destroyed is ignored, so it never touches the adapter
                // or the recycler of a dead view.
                if (viewDestroyed) {
                    return;
                }
                JBeanCardList.DataBean data = jBean.getData();
                List<BeanCard> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                pageIndex++;
                // More pages are expected only while a page is non-empty. The no-gifts text goes
                // to the list along with that flag.
                recyclerView.onOk(list != null && list.size() > 0, "该游戏暂无礼包");
            }

            @Override
            public void onFailure(int code, String msg) {
                if (viewDestroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }
}
