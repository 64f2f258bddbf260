/*
 * Shows one paged trade list whose kind is fixed by the type argument: TYPE_DONE gets the done
 * adapter and any other type gets the buy adapter. For the buy type, an optional game narrows the
 * request by game id, and a banner names that game; tapping the banner clears the filter. setGame
 * may be called before the view exists. In that case it only stores the game, and initView shows
 * the banner later.
 */
package com.a3733.gamebox.ui.ixnelor.trade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.adapter.BarginIxneLorAdapter;
import com.a3733.gamebox.adapter.BuyIxneLorAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * 交易市场的列表页：在售小号（可只看某个游戏）或最近成交
 */
public class IxneLorTradeListFragment extends BaseRecyclerFragment {

    /**
     * Also sent to the server as the list kind through String.valueOf(type).
     */
    public static final int TYPE_BUY = 0;
    public static final int TYPE_DONE = 1;

    public int type;
    public BeanGame game;
    public HMBaseAdapter<BeanIxneLorTrade> adapter;
    public TextView tvGameFilter;

    public static IxneLorTradeListFragment newInstance(int type) {
        IxneLorTradeListFragment fragment = new IxneLorTradeListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ixnelor_trade_list;
    }

    @Override
    public void initData() {
        // If the type argument is missing, the list defaults to TYPE_BUY.
        type = getArguments().getInt("type", TYPE_BUY);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Any type other than TYPE_DONE gets the buy adapter.
        adapter = type == TYPE_DONE ? new BarginIxneLorAdapter(activity) : new BuyIxneLorAdapter(activity, true);
        recyclerView.setAdapter(adapter);

        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(type == TYPE_DONE ? "暂无成交动态" : "暂无在售小号");
        emptyLayout.setEmptyView(emptyView);

        tvGameFilter = view.findViewById(R.id.tvGameFilter);
        tvGameFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGame(null);
            }
        });
        // Shows a game that setGame stored before the view existed.
        showGameFilter();
    }

    /**
     * 只看这个游戏的小号；null 表示全部
     */
    public void setGame(BeanGame game) {
        this.game = game;
        // recyclerView is null until initView. Early calls only store the game, which loadTrades
        // reads whenever the list loads.
        if (recyclerView != null) {
            showGameFilter();
            // Clearing first removes the previous filter's rows before the new first page arrives.
            recyclerView.clear();
            onRefresh();
        }
    }

    public final void showGameFilter() {
        tvGameFilter.setVisibility(game == null ? View.GONE : View.VISIBLE);
        if (game != null) {
            tvGameFilter.setText("当前游戏：" + game.getTitle() + "（点击查看全部）");
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTrades();
    }

    @Override
    public void onLoadMore() {
        loadTrades();
    }

    public final void loadTrades() {
        // The filter applies only to TYPE_BUY. For example, TYPE_DONE with a game set still sends
        // an empty game id.
        String gameId = type == TYPE_BUY && game != null ? game.getId() : "";
        MainApi.instance.getTradeList(activity, pageIndex, String.valueOf(type), "0", "0", "0", gameId, "",
                new HttpCallback<JBeanIxneLorTrade>() {
                    @Override
                    public void onSuccess(JBeanIxneLorTrade bean) {
                        // Skips responses that arrive after the fragment's view is destroyed.
                        if (viewDestroyed) return;
                        JBeanIxneLorTrade.DataBean data = bean.getData();
                        List<BeanIxneLorTrade> list = data != null ? data.getList() : null;
                        // Only page 1 is passed as a fresh list; load-more pages are added to the
                        // rows already shown.
                        adapter.addItems(list, pageIndex == 1);
                        recyclerView.onOk(list != null && !list.isEmpty(), null);
                        // pageIndex advances only on success, so a failed page is asked for again
                        // on the next load-more.
                        pageIndex++;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (viewDestroyed) return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
