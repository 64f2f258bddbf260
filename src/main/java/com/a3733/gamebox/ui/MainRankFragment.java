/*
 * Shows ranking lists as swipeable pages under a tab strip, with one page per ranking tab from the
 * app config. initView builds the pager, wires the tabs, opens the QR-code screen on throttled
 * clicks, and sizes the top bar to cover the status bar. onShownChanged applies the top-bar skin
 * once and ties the download badge's registration to visibility. The @BindView fields are filled
 * by the view binding before initView uses them. The setup code depends on the fields viewPager,
 * pagerAdapter and activity, which come from BaseTabFragment.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.ConfigManager;
import app.core.ConfigStore;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.RankListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 排行榜
 */
public class MainRankFragment extends BaseTabFragment {

    @BindView(R.id.lineAppBar)
    public View lineAppBar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;

    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;
    @BindView(R.id.ivTopBarBg)
    public ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    public LinearLayout topContainer;

    /**
     * Full height of the top area in pixels: an 86 dp bar plus the status bar. It is set in
     * initView and read later by the posted resize.
     */
    public int topOffset;

    /**
     * Packs the flag into the fragment's arguments under "trans_status_bar", so it survives the
     * fragment being recreated from saved state.
     */
    public static MainRankFragment newInstance(boolean transparentStatusBar) {
        MainRankFragment fragment = new MainRankFragment();

        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transparentStatusBar);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Gives code outside the fragment, such as the click consumer below, access to the host
     * activity held in the base-class activity field.
     */
    public static Activity getHostActivity(MainRankFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        // The same layout is inflated by MainServerFagment, so ids used here must stay in
        // fragment_main_rank.
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // The pager is looked up by hand and stored in the base-class field, and
        // setPagerCurrentItem reads it from there.
        viewPager = rootView.findViewById(R.id.viewPager);
        // Below Lollipop the divider line under the app bar is made visible. On newer versions it
        // keeps whatever visibility the layout gives it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            lineAppBar.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // One page per configured tab. An empty list leaves the pager and tab strip with no pages.
        List<BeanConfigRankingTab> tabs = ConfigManager.INSTANCE.getRankingTabs();
        for (BeanConfigRankingTab tab : tabs) {
            // Each page gets the tab's order value and title. The title is also the page title
            // that the tab strip shows.
            pagerAdapter.addItem(RankListFragment.newInstance(tab.getOrder(), tab.getTitle()),
                    tab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        // Tabs are added from the adapter's titles. setupWithViewPager then rebuilds the tab strip
        // from the same adapter, so the strip ends up with one tab per page.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // throttleFirst lets the first click in each 500 ms window through and drops the rest.
        // Clicks at 0, 200 and 600 ms open the QR screen twice, at 0 and 600 ms.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        QRCodeActivity.start(getHostActivity(MainRankFragment.this));
                    }
                });

        // Example: at density 3 the bar is 258 px, and with a 72 px status bar topOffset becomes
        // 330 px.
        int topBarHeight = ViewUtils.dpToPx(86);
        topOffset = topBarHeight + ViewUtils.getStatusBarHeight(getResources());
        // 顶部留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Top padding equal to the status bar height pushes the tabs and buttons below a
            // translucent status bar.
            topContainer.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);

            // The resize is scheduled only when the background is shorter than topOffset. A
            // background already at least that tall is left as it is.
            if (ivTopBarBg.getLayoutParams().height < topOffset) {
                // post runs the resize after the view is attached and laid out, not during
                // initView.
                ivTopBarBg.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field can be null by the time the runnable runs, once the bindings
                        // have been cleared.
                        if (ivTopBarBg == null) {
                            return;
                        }
                        ViewGroup.LayoutParams lpTemp = ivTopBarBg.getLayoutParams();
                        if (lpTemp == null) {
                            return;
                        }
                        // The cast assumes ivTopBarBg's parent is a FrameLayout. Any other parent
                        // would throw ClassCastException here.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lpTemp;

                        // The background is stretched to the full screen width and set to exactly
                        // topOffset, for example 330 px in the trace above.
                        lp.width = getResources().getDisplayMetrics().widthPixels;
                        lp.height = topOffset;

                        ivTopBarBg.setLayoutParams(lp);
                    }
                });
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The skin is applied on the first show only. The badge registers with the activity each
     * time the page is shown, and unregisters when it is hidden.
     */
    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (firstShown) {
            // Skinning covers the bar background, the tab strip and the badge's inner icon view.
            // Tabs added later would not be reskinned.
            ConfigStore.INSTANCE.applyTopBarSkin(ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }

        if (shown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }

    @OnClick({R.id.btnSearch, R.id.downloadBadgeView})
    public void onClick(View v) {
        // A global fast-click check, applied on top of the binding's own debouncing listener.
        if (ViewUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnSearch:
                // The clicked view is passed to the search screen along with the activity.
                SearchActivity.start(activity, v);
                break;

            case R.id.downloadBadgeView:
                IntentUtils.startActivity(activity, AppManagerActivity.class);
                break;
        }
    }

    /**
     * Safe to call before initView. Until the pager exists, the call does nothing.
     */
    public void setPagerCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

}
