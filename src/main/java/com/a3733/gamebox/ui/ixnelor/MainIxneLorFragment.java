/*
 * Hosts the trade market as a bottom tab: a ViewPager holds the buy list, the done list and the
 * sell page, and the top bar has a help link and a my-trades entry. newInstance stores
 * transStatusBar in the arguments; initData reads it before initView uses it to pad the top bar.
 * The buy page is kept in buyFragment so changeFragmentToDetail can switch to it and apply a game
 * filter.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.ixnelor.trade.IxneLorTradeListFragment;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

import app.core.UserManager;
import app.net.WebUrls;

/**
 * 底部 Tab 小号交易：买号、成交动态、卖号三页；顶栏有交易须知和我的交易
 */
public class MainIxneLorFragment extends BaseTabFragment {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.ivTradeToKnow)
    public ImageView ivTradeToKnow;
    @BindView(R.id.tvMyTrading)
    public TextView tvMyTrading;
    @BindView(R.id.tvMainTrade)
    public TextView tvMainTrade;
    @BindView(R.id.ivTopBarBg)
    public ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    public LinearLayout topContainer;

    /**
     * When true, the top container gets top padding equal to the status bar height.
     */
    public boolean transStatusBar;
    public IxneLorTradeListFragment buyFragment;

    /**
     * Use this instead of the constructor, so the flag travels in the arguments bundle and
     * survives fragment recreation.
     */
    public static MainIxneLorFragment newInstance(boolean transStatusBar) {
        MainIxneLorFragment fragment = new MainIxneLorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_trade_main;
    }

    @Override
    public void initData() {
        // Requires creation through newInstance, since getArguments() is null when no arguments
        // were set.
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // 作为 Tab 没有返回键
        view.findViewById(R.id.ivBack).setVisibility(View.GONE);
        if (transStatusBar) {
            topContainer.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
        }
        tvMainTrade.setText("小号交易");

        // viewPager and pagerAdapter are inherited fields that are assigned here rather than by
        // view binding.
        viewPager = view.findViewById(R.id.viewPager);
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        buyFragment = IxneLorTradeListFragment.newInstance(IxneLorTradeListFragment.TYPE_BUY);
        // The order of addItem calls fixes the tab positions; the buy page is index 0, which
        // changeFragmentToDetail relies on.
        pagerAdapter.addItem(buyFragment, "买号");
        pagerAdapter.addItem(IxneLorTradeListFragment.newInstance(IxneLorTradeListFragment.TYPE_DONE), "成交动态");
        pagerAdapter.addItem(new SellIxneLorFragment(), "卖号");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive from any position, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ivTradeToKnow, R.id.tvMyTrading})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTradeToKnow:
                WebViewActivity.start(activity, WebUrls.getTradeExplainUrl());
                break;
            case R.id.tvMyTrading:
                // A user who is not logged in is sent to login instead of to my trades.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    IntentUtils.startActivity(activity, MyTradeActivity.class);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切到买号页，只看这个游戏的在售小号
     */
    public void changeFragmentToDetail(BeanGame game) {
        // Both fields are set in initView, so a call made before the view exists is ignored, not
        // queued.
        if (viewPager == null || buyFragment == null) {
            return;
        }
        // false switches to the buy page without the scroll animation.
        viewPager.setCurrentItem(0, false);
        buyFragment.setGame(game);
    }
}
