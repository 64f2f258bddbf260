/*
 * Shows a game's trade listings as a paged list that can be refreshed and extended. initData reads
 * the game passed by newInstance and keeps its id. onRefresh and onLoadMore both call loadTrades,
 * which asks MainApi for the page in pageIndex. On success it posts the total count on RxBus,
 * fills the adapter, and advances pageIndex. An empty first page is shown as a fixed-height header
 * row inside the list.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.detail.TradeViewHolder;
import app.net.HttpCallback;
import app.net.MainApi;

import com.a3733.gamebox.adapter.BuyIxneLorAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.event.RxBus;

import java.util.List;

/**
 * The page counter pageIndex, recyclerView, emptyLayout, activity and viewDestroyed all come from
 * BaseRecyclerFragment.
 */
public class GameDetailTradeFragment extends BaseRecyclerFragment {

    /**
     * Sent to getTradeList as its third argument, turned into the text "0".
     */
    public static final int IXNELOR_STATUS = 0;
    public String gameId;
    public BuyIxneLorAdapter adapter;
    public BeanGame game;

    public static GameDetailTradeFragment newInstance(BeanGame game) {
        GameDetailTradeFragment fragment = new GameDetailTradeFragment();
        Bundle args = new Bundle();
        // The "item" key must match the one read back in initData.
        args.putSerializable("item", game);//传递对象
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // gameId stays null when no game was passed; that null is then sent with every trade
        // request.
        game = (BeanGame) getArguments().getSerializable("item");
        if (game != null) {
            gameId = game.getId();
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // This adapter instance is kept so that loadTrades can later swap its header and add rows.
        adapter = new BuyIxneLorAdapter(activity, true);
        recyclerView.setAdapter(adapter);

        // this.emptyLayout below is the base-class layout that receives this view.
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无交易动态");
        this.emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1. For example, refresh asks for page 1 and a
        // success moves pageIndex to 2, so the next load-more asks for page 2.
        pageIndex = 1;
        loadTrades();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses whatever page the last success left in pageIndex.
        loadTrades();
    }

    public final void loadTrades() {
        MainApi.instance.getTradeList(activity,
                pageIndex,
                String.valueOf(IXNELOR_STATUS),
                "0",
                "0",
                "0",
                gameId,
                "",
                new HttpCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A callback that arrives after the fragment's view is destroyed is
                        // dropped instead of touching a dead list.
                        if (isFragmentDetached(GameDetailTradeFragment.this)) return;
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        JBeanIxneLorTrade jBeanIxneLorTrade = (JBeanIxneLorTrade) o;
                        JBeanIxneLorTrade.DataBean dataBean = jBeanIxneLorTrade.getData();
                        if (dataBean != null) {
                            // The total count is published on the shared RxBus relay as a
                            // GameDetailActivity.GameEvent, whether or not this page has rows.
                            RxBus.Holder.INSTANCE.relay.accept(new GameDetailActivity.GameEvent(true, dataBean.getCount()));
                            List<BeanIxneLorTrade> trades = dataBean.getList();

                            // This runs before pageIndex++ below, so getPage still returns the
                            // page that was just loaded; only an empty first page gets the
                            // placeholder header.
                            if (getPage(GameDetailTradeFragment.this) == 1 && (trades == null || trades.isEmpty())) {
                                View headerView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
                                // The header is 350dp high and as wide as the list, so it fills
                                // the visible list area.
                                headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(350.0F)));
                                TextView tvHead = headerView.findViewById(R.id.tvEmpty);
                                tvHead.setText("暂无交易动态");

                                adapter.setHeaderViewHolder(new TradeViewHolder(adapter, headerView));
                            } else {
                                // Any later page, or a first page with rows, removes a placeholder
                                // header left from an earlier load.
                                adapter.setHeaderViewHolder(null);
                            }

                            // The second argument is true only when the loaded page was page 1.
                            adapter.addItems(trades, pageIndex == 1);
                            // Reports whether this page returned at least one trade, with no
                            // message.
                            recyclerView.onOk(trades != null && trades.size() > 0, null);
                            // The counter advances only on success, so after a failure the next
                            // load asks for the same page again.
                            pageIndex++;
                        }
                    }
                });
    }

    /**
     * Static accessors let the anonymous callback read the base-class fields viewDestroyed and
     * pageIndex.
     */
    public static boolean isFragmentDetached(GameDetailTradeFragment fragment) {
        return fragment.viewDestroyed;
    }

    public static int getPage(GameDetailTradeFragment fragment) {
        return fragment.pageIndex;
    }
}
