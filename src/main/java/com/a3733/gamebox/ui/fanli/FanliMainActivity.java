/*
 * Hosts the two rebate pages, the claimable games and the user's applications, in a tab layout. A
 * tab index passed in the intent chooses the page shown first; other screens use this to land on
 * the records after submitting.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.mjb.spqsy.R;

import lib.common.base.util.IntentUtils;

/**
 * 充值返利：“申请返利”列出可返利的游戏，“申请记录”列出我的申请及处理状态
 */
public class FanliMainActivity extends BaseTabActivity {

    public static final int TAB_GAMES = 0;
    public static final int TAB_RECORDS = 1;

    public int tab;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, FanliMainActivity.class);
        intent.putExtra("tab", tab);
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initBeforeLayout() {
        // When no tab is passed, the default is TAB_GAMES.
        tab = getIntent().getIntExtra("tab", TAB_GAMES);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("充值返利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(new FanliGameFragment(), "申请返利");
        pagerAdapter.addItem(new FanliRecordFragment(), "申请记录");
        setupTabs();
        // Switches only to a tab after the first that exists. 0 is already the first page shown,
        // and an index such as 5 with two pages is ignored.
        if (tab > 0 && tab < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab);
        }
    }
}
