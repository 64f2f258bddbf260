/*
 * Tab screen titled 我的收藏 with a single 游戏 tab that holds a FavoriteGameFragment. The tab is added
 * after super.onCreate and before setupTabs, which is the order every tab activity here follows.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.mjb.spqsy.R;

/**
 * 我的收藏
 */
@Deprecated
public class MyFavoriteTabActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的收藏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(new FavoriteGameFragment(), "游戏");
        setupTabs();
    }

}
