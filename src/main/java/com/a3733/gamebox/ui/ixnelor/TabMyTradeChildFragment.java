/*
 * Backs each tab of the user's order and trade lists: three order tabs and five trade tabs share
 * this fragment, with the tab code passed through newInstance. initView picks OrderAdapter or
 * TradeAdapter and the empty-view text by tab. loadData posts to the order or trade endpoint with
 * the page and the status from getStatusType, and OrderCallback or TradeCallback handles the
 * response with this fragment. onActivityResult refreshes from page 1 for some results under
 * request codes 1 and 2.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.OrderAdapter;
import com.a3733.gamebox.adapter.TradeAdapter;
import com.a3733.gamebox.bean.JBeanIxneLorOrder;
import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.box.core.ui.ixnelor.OrderCallback;
import app.box.core.ui.ixnelor.TradeCallback;

import java.util.LinkedHashMap;

/**
 * 小号交易-各子分页
 */
public class TabMyTradeChildFragment extends BaseRecyclerFragment {

    /**
     * Codes 1 to 3 are order tabs and 4 to 8 trade tabs; every switch in the class groups them
     * this way.
     */
    public final static int TAB_MY_ORDER_ALL = 1;
    public final static int TAB_MY_ORDER_WAIT_PAY = 2;
    public final static int TAB_MY_ORDER_HAVE_PAY = 3;
    public final static int TAB_MY_TRADE_ALL = 4;
    public final static int TAB_MY_TRADE_CHECKING = 5;
    public final static int TAB_MY_TRADE_SELLIING = 6;
    public final static int TAB_MY_TRADE_SELLED = 7;
    public final static int TAB_MY_TRADE_SOLDOUT = 8;

    /**
     * Falls back to -1 when the argument is missing; then no adapter is set, the empty text is
     * null and loadData sends no request.
     */
    public int tabType;
    public OrderAdapter orderAdapter;
    public TradeAdapter tradeAdapter;

    /**
     * The tab code travels in the "child_Type" argument so it survives fragment recreation;
     * initData reads it back under the same key.
     */
    public static TabMyTradeChildFragment newInstance(int childType) {
        TabMyTradeChildFragment fragment = new TabMyTradeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("child_Type", childType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessors expose the view-destroyed flag and the list widget to code outside the
     * class.
     */
    public static boolean isClosed(TabMyTradeChildFragment fragment) {
        return fragment.viewDestroyed;
    }

    public static HMRecyclerView getRecyclerView(TabMyTradeChildFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        tabType = getArguments().getInt("child_Type", -1);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        switch (tabType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY:
                // Both adapters receive the host activity and this fragment.
                recyclerView.setAdapter(orderAdapter = new OrderAdapter(activity, this));
                break;
            case TAB_MY_TRADE_ALL:
            case TAB_MY_TRADE_CHECKING:
            case TAB_MY_TRADE_SELLIING:
            case TAB_MY_TRADE_SELLED:
            case TAB_MY_TRADE_SOLDOUT:
                recyclerView.setAdapter(tradeAdapter = new TradeAdapter(activity, this));
                break;
        }


        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // Stays null for an unknown tab code, which leaves the empty view without text.
        String emptyTip = null;
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_TRADE_ALL:
                emptyTip = "暂无信息";
                break;
            case TAB_MY_ORDER_WAIT_PAY:
                emptyTip = "暂无待支付信息";
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                emptyTip = "暂无已购买信息";
                break;
            case TAB_MY_TRADE_CHECKING:
                emptyTip = "暂无审核中信息";
                break;
            case TAB_MY_TRADE_SELLIING:
                emptyTip = "暂无出售中信息";
                break;
            case TAB_MY_TRADE_SELLED:
                emptyTip = "暂无已出售信息";
                break;
            case TAB_MY_TRADE_SOLDOUT:
                emptyTip = "暂无已下架信息";
                break;
        }
        tvEmpty.setText(emptyTip);
        emptyLayout.setEmptyView(emptyView);
    }

    // 各分页对应的接口 status 值，"全部"分页为 -1
    public final int getStatusType() {
        // For example TAB_MY_TRADE_SELLED sends 7, while TAB_MY_ORDER_WAIT_PAY and
        // TAB_MY_TRADE_CHECKING both send 0 but to different endpoints; both "all" tabs keep -1.
        int statusType = -1;
        switch (tabType) {
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_TRADE_CHECKING:
                statusType = 0;
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                statusType = 1;
                break;
            case TAB_MY_TRADE_SELLIING:
                statusType = 3;
                break;
            case TAB_MY_TRADE_SOLDOUT:
                statusType = 4;
                break;
            case TAB_MY_TRADE_SELLED:
                statusType = 7;
                break;
        }
        return statusType;
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; onLoadMore sends whatever pageIndex currently holds.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY: {
                MainApi api = MainApi.instance;
                LinkedHashMap<String, String> params = api.buildCommonParams();
                // The status is always sent, as "-1" for the "all" tab.
                params.put("page", String.valueOf(pageIndex));
                params.put("status", String.valueOf(getStatusType()));
                // The response is parsed as JBeanIxneLorOrder and passed to an OrderCallback built
                // on this fragment.
                api.request(activity, new OrderCallback(this), JBeanIxneLorOrder.class,
                        api.buildRequest("api/ixnelor/myOrderList", params, !api.encryptDisabled, true));
                break;
            }
            case TAB_MY_TRADE_ALL:
            case TAB_MY_TRADE_CHECKING:
            case TAB_MY_TRADE_SELLIING:
            case TAB_MY_TRADE_SELLED:
            case TAB_MY_TRADE_SOLDOUT: {
                MainApi api = MainApi.instance;
                LinkedHashMap<String, String> params = api.buildCommonParams();
                params.put("page", String.valueOf(pageIndex));
                params.put("status", String.valueOf(getStatusType()));
                // Trade tabs use the trade endpoint, with the response parsed as JBeanIxneLorTrade
                // and handled by a TradeCallback.
                api.request(activity, new TradeCallback(this), JBeanIxneLorTrade.class,
                        api.buildRequest("api/ixnelor/myTradeList", params, !api.encryptDisabled, true));
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 refreshes only on RESULT_OK, and request code 2 only on result codes 4 or
        // 5; all other codes leave the list as it is.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
            case 2:
                if (resultCode == 4 || resultCode == 5) {
                    onRefresh();
                }
                break;
        }
    }
}
