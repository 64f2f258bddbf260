/*
 * Holds the video tab: a ViewPager with a single VideoFragment page titled with the app name, and
 * a TabLayout that mirrors the pager. The action icon is hidden.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class VideoTabFragment extends BaseTabFragment {

    // ------ 成员变量 -------
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.ivAction)
    public ImageView ivAction;

    // ------ 成员方法 -------

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View v, ViewGroup parent, Bundle savedInstanceState) {
        viewPager = v.findViewById(R.id.viewPager);
        ivAction.setVisibility(View.GONE);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity. pagerAdapter is inherited from BaseTabFragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new VideoFragment(), getResources().getString(R.string.app_name));
        viewPager.setAdapter(pagerAdapter);
        // This call comes after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
