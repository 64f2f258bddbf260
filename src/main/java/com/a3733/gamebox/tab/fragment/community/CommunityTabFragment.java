/*
 * Shows the community tab: a ViewPager of two nested feed fragments tied to a TabLayout, plus an
 * action button. The button opens the post screen for a logged-in user and the login screen
 * otherwise. Views and the click handler are wired by CommunityTabFragment_ViewBinding; initView
 * then builds the pages.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareFragment;
import com.a3733.gamebox.ui.index.DynamicFollowedFragment;
import com.a3733.gamebox.ui.index.DynamicReleaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

import app.core.UserManager;

/**
 * 底部导航 社区
 */
public class CommunityTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

        viewPager = view.findViewById(R.id.viewPager);

        // The child fragment manager keeps the page fragments nested under this tab fragment
        // rather than the activity.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // The order of addItem calls is the page order, and the titles become the tab labels
        // through setupWithViewPager.
        pagerAdapter.addItem(Dynamic2SquareFragment.newInstance(), "社区");
        pagerAdapter.addItem(DynamicFollowedFragment.newInstance(), "关注");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    @OnClick(R.id.ivAction)
    public void onClick(View view) {
        // Repeated taps in quick succession are ignored, so one burst opens only one screen.
        if (ViewUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.ivAction: {
                // Posting needs a logged-in user; otherwise the login screen is opened instead.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    IntentUtils.startActivity(activity, DynamicReleaseActivity.class);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            }
        }
    }


}
