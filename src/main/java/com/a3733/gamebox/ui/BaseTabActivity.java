/*
 * Tab screen skeleton. After the base onCreate, it finds viewPager and tabLayout and creates an
 * empty HMFragmentPagerAdapter on the support FragmentManager. The subclass fills that adapter and
 * then calls setupTabs(), which hands it to the pager and links the tabs. setupTabs() can only run
 * after this onCreate, because the fields are null before it.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

/**
 * 带 TabLayout + ViewPager 的页面。子类在 onCreate 中给 pagerAdapter 添加页面，然后调用 setupTabs
 */
public abstract class BaseTabActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HMFragmentPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // A fresh, empty adapter is made on every creation, so pages must be added again after the
        // activity is recreated.
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
    }

    /**
     * 把 pagerAdapter 交给 viewPager，并让 tabLayout 跟随 viewPager
     */
    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        // tabLayout is optional: a layout without that id gives null and the pager works without
        // tabs. viewPager is not checked, so the layout must contain it.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
