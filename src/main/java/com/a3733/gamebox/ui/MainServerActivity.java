/*
 * Activity that shows server-opening lists in three tabbed pages: today, upcoming and already
 * opened. Each page is a ServerListFragment created from one type constant, and the base tab
 * activity supplies the adapter, pager and tab setup.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.ui.index.ServerListFragment;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class MainServerActivity extends BaseTabActivity {

    /**
     * Type values passed to ServerListFragment.newInstance. Each constant selects which server
     * list a page shows.
     */
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_COMING = 2;
    public static final int TYPE_OPENED = 3;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void setupToolbar(Toolbar tb) {
        // The title is set on the toolbar before it is passed to the base class's toolbar setup.
        tb.setTitle("开服表");
        super.setupToolbar(tb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter comes from the base class after super.onCreate. All three pages are added
        // before setupTabs so the pager sees them all.
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_TODAY), "今日开服");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_COMING), "开服预告");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_OPENED), "已开新服");
        setupTabs();
    }

    /**
     * Empty override of the base hook, so nothing runs before the layout is set.
     */
    @Override
    public void initBeforeLayout() {

    }
}
