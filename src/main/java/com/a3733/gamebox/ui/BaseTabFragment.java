/*
 * Only holds a pager and its adapter for subclasses; nothing here assigns them, so both stay null
 * until a subclass sets them.
 */
package com.a3733.gamebox.ui;

import androidx.viewpager.widget.ViewPager;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

/**
 * 带 ViewPager 的碎片：子类在 initView 中找到 viewPager，创建 pagerAdapter 并添加子页面
 */
public abstract class BaseTabFragment extends BaseFragment {

    public ViewPager viewPager;
    public HMFragmentPagerAdapter pagerAdapter;
}
