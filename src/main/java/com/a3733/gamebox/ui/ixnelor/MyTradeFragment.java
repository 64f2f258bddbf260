/*
 * A page that shows trade records split into status tabs. newInstance stores its type under a key
 * that depends on the type, and initData reads both keys back into fields. initView then builds
 * three purchase sub-pages for type 1 or five sale sub-pages for type 2, each a
 * TabMyTradeChildFragment with its own numeric type.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class MyTradeFragment extends BaseTabFragment {

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_TRADE = 2;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    public int orderPagerType;
    public int tradePagerType;

    public static MyTradeFragment newInstance(int pagerType) {
        MyTradeFragment fragment = new MyTradeFragment();
        Bundle args = new Bundle();

        // Any other pagerType stores nothing, so both fields read -1 and the pager stays empty.
        switch (pagerType) {
            case TYPE_ORDER:
                args.putInt("pager_my_order", pagerType);
                break;
            case TYPE_TRADE:
                args.putInt("pager_my_trade", pagerType);
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_my_new_trade_tablayout;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // These checks read fields set by initData; if it has not run yet both are still 0 and no
        // pages are added.
        if (orderPagerType == TYPE_ORDER) {
            // Child types 1 to 3 are the purchase filters and 4 to 8 the sale filters.
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(1), "全部");
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(2), "待支付");
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(3), "已购买");
        }

        if (tradePagerType == TYPE_TRADE) {
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(4), "全部");
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(5), "审核中");
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(6), "出售中");
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(7), "已出售");
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(8), "已下架");
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The tab strip is hidden for 0 or 1 pages; for example, type 1 gives 3 pages, so it is
        // shown.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // The default of -1 matches neither type, so the key that was not written leaves its group
        // of pages out.
        orderPagerType = arguments.getInt("pager_my_order", -1);
        tradePagerType = arguments.getInt("pager_my_trade", -1);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
