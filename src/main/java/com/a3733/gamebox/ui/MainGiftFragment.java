/*
 * Hosts the gift tab: a ViewPager of BtnCardListFragment pages, one per card tab read from
 * ConfigManager's cardTabDao, with three built-in tabs when nothing is stored. initView builds the
 * pages and tabs, throttles the QR code button and shifts the top bar below the status bar.
 * onClick opens the app manager or the search screen. onShownChanged applies the top-bar skin on
 * the first show, then registers the download badge on each show and unregisters it on each hide.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanConfigCardTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.BtnCardListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

import app.core.ConfigStore;
import app.core.ConfigManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainGiftFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivTopBarBg)
    public ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    public LinearLayout topContainer;
    @BindView(R.id.lineAppBar)
    public View lineAppBar;
    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;

    /**
     * Stores the flag under "trans_status_bar"; initData reads it back, so the arguments bundle
     * must be present.
     */
    public static MainGiftFragment newInstance(boolean transStatusBar) {
        MainGiftFragment fragment = new MainGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Reuses MainGameFragment's layout, which must therefore also hold lineAppBar and
        // ivQrCode.
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewPager);

        // Below API 21 lineAppBar is made visible; from 21 on it keeps the visibility set in the
        // layout.
        if (Build.VERSION.SDK_INT < 21) {
            lineAppBar.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // The cast assumes the DAO returns an ArrayList, and that list must also accept the
        // fallback entries added below.
        List<BeanConfigCardTab> tabList = (ArrayList<BeanConfigCardTab>) ConfigManager.INSTANCE.cardTabDao.queryBuilder().list();
        // With no stored tabs, three defaults keep the pager from being empty; each pairs a title
        // with the class id handed to its page.
        if (tabList.isEmpty()) {
            tabList.add(new BeanConfigCardTab("独家礼包", "18"));
            tabList.add(new BeanConfigCardTab("新手礼包", "19"));
            tabList.add(new BeanConfigCardTab("专属礼包", "20"));
        }
        // Pages follow the stored order, and each tab's class id is passed to its own
        // BtnCardListFragment.
        for (BeanConfigCardTab cardTab : tabList) {
            pagerAdapter.addItem(BtnCardListFragment.newInstance(cardTab.getClassId()), cardTab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // Only the first tap in each 500 ms window opens the QR code screen: taps at 0, 200 and
        // 600 ms open it at 0 and at 600.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(getHostActivity(MainGiftFragment.this));
                    }
                });

        // Same status-bar adjustment as the game tab: top padding on the container, then the
        // background grown by the status-bar height once laid out.
        if (Build.VERSION.SDK_INT >= 19) {
            topContainer.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    if (ivTopBarBg == null) return;

                    ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                    if (layoutParams == null) return;

                    int height = layoutParams.height;
                    height += ViewUtils.getStatusBarHeight(getResources());
                    layoutParams.height = height;

                    ivTopBarBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Static accessor used from the click consumer to reach the fragment's activity field.
     */
    public static Activity getHostActivity(MainGiftFragment mainGameFragment) {
        return mainGameFragment.activity;
    }

    @OnClick({R.id.downloadBadgeView, R.id.btnSearch})
    public void onClick(View v) {
        // Ignores a tap that follows too quickly after the previous one.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.downloadBadgeView:
                IntentUtils.startActivity(activity, AppManagerActivity.class);
                break;
            case R.id.btnSearch:
                // Passes "101" as an extra search argument, unlike the game tab's search, which
                // passes none.
                SearchActivity.start(activity, v, "101");
                break;
        }
    }

    @Override
    public void initData() {
        // Requires the arguments set by newInstance; the flag defaults to false when absent.
        getArguments().getBoolean("trans_status_bar", false);
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstTimeToShow) {
        super.onShownChanged(shown, firstTimeToShow);

        // Skin applied once; after that the badge registers on each show and unregisters on each
        // hide.
        if (firstTimeToShow) {
            ConfigStore.INSTANCE.applyTopBarSkin(ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }

        if (shown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }
}
