/*
 * Tab screen titled 我的礼包 with a single 全部 tab built from GameGiftListFragment.newInstance(null).
 * Unlike MyGameTabActivity, it never hides the tab strip for its one page.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.mjb.spqsy.R;

/**
 * 我的礼包
 */
public class MyGiftTabActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的礼包");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(GameGiftListFragment.newInstance(null), "全部");
        setupTabs();
    }

}
