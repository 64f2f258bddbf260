/*
 * "My games" tab screen whose tabs depend on the app mode. initBeforeLayout reads the requested
 * start tab from the intent and the mode from AppPrefs. onCreate then adds either the playing,
 * favorites and subscribed tabs, or only favorites in mode 2. start() is the entry point that puts
 * the tab index into the intent.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.mjb.spqsy.R;

import app.core.AppPrefs;

import lib.common.base.util.IntentUtils;

/**
 * 我的游戏
 */
public class MyGameTabActivity extends BaseTabActivity {

    /**
     * This is the start tab position, counted among the tabs actually added, and it is 0 when the
     * extra is absent.
     */
    public int pagerIndex;
    public boolean favoriteMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            pagerIndex = intent.getIntExtra("pager_index", 0);
        }
        // Mode 2 only shows the favorites tab
        favoriteMode = AppPrefs.INSTANCE.getAppMode() == 2;
    }

    public static void start(Context context, int pagerIndex) {
        Intent intent = new Intent(context, MyGameTabActivity.class);
        intent.putExtra("pager_index", pagerIndex);
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(favoriteMode ? "我的收藏" : "我的游戏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!favoriteMode) {
            pagerAdapter.addItem(new DownloadedGameListFragment(), "正在玩");
        }
        pagerAdapter.addItem(new FavoriteGameFragment(), "收藏");
        if (!favoriteMode) {
            pagerAdapter.addItem(new MySubscribeGameFragment(), "已预约");
        }
        // The tab strip is hidden when only one page exists; in favorite mode the count is 1, so
        // it is GONE.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        setupTabs();

        // The index is applied only when it is in range; for example, in favorite mode pager_index
        // 2 fails against a count of 1, so the first tab stays selected.
        if (pagerIndex != 0 && pagerIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(pagerIndex);
        }
    }

}
