/*
 * Fragment version of the server-opening tables. It reuses the ranking layout, fills the pager
 * with three ServerListFragment pages (today, upcoming, opened), and extends the top bar under the
 * status bar. onShownChanged applies the skin on the first show and registers the download badge
 * only while the page is visible. onClick opens search, the app manager or the QR screen. The
 * fields viewPager, pagerAdapter and activity come from BaseTabFragment.
 */
package com.a3733.gamebox.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.ConfigStore;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

public class MainServerFagment extends BaseTabFragment {

    /**
     * Passed to ServerListFragment.newInstance to pick each page's list, with the same values as
     * in MainServerActivity.
     */
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_COMING = 2;
    public static final int TYPE_OPENED = 3;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;

    @BindView(R.id.ivTopBarBg)
    public ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    public LinearLayout topContainer;

    @Override
    public int getLayoutId() {
        // Shares the ranking screen's layout, so every id bound or looked up here must exist
        // there.
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        viewPager = rootView.findViewById(R.id.viewPager);
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_TODAY), "今日开服");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_COMING), "开服预告");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_OPENED), "已开新服");
        viewPager.setAdapter(pagerAdapter);
        // The tab strip builds one tab per adapter page, using the titles given to addItem.
        tabLayout.setupWithViewPager(viewPager);
        // 顶部留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topContainer.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
            // Unlike the ranking screen, this resize always runs. It adds the status bar height to
            // the current height instead of setting a fixed value.
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    // ivTopBarBg may already have been nulled by unbinding before this posted
                    // runnable runs.
                    if (ivTopBarBg == null) {
                        return;
                    }
                    ViewGroup.LayoutParams lpTemp = ivTopBarBg.getLayoutParams();
                    if (lpTemp == null) {
                        return;
                    }
                    int origin = lpTemp.height;
                    // Example: a 258 px bar with a 72 px status bar becomes 330 px tall. Each run
                    // adds the status bar height again to the current value.
                    lpTemp.height = origin + ViewUtils.getStatusBarHeight(getResources());
                    ivTopBarBg.setLayoutParams(lpTemp);
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (firstShown) {
            ConfigStore.INSTANCE.applyTopBarSkin(ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }

        // The badge registers each time the page is shown, and unregisters when it is hidden.
        if (shown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }

    @OnClick({R.id.btnSearch, R.id.downloadBadgeView, R.id.ivQrCode})
    public void onClick(View v) {
        // Rapid repeat clicks are ignored by the shared fast-click check before any screen opens.
        if (ViewUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnSearch:
                SearchActivity.start(activity, v);
                break;

            case R.id.downloadBadgeView:
                IntentUtils.startActivity(activity, AppManagerActivity.class);
                break;

            case R.id.ivQrCode:
                // The QR screen opens on a normal bound click here, whereas MainRankFragment
                // throttles it through RxView.
                QRCodeActivity.start(activity);
                break;
        }
    }
}
