/*
 * Shows ranking lists as tabs, one RankListFragment per ranking tab read from ConfigManager, each
 * given that tab's order and title. onCreate pads the root below the status bar, fills the pager
 * adapter, links the tabs to the pager and then replaces each tab's label with a styled TextView.
 * Tab selection changes go to a RankTabSelectedListener built around this activity.
 */
package com.a3733.gamebox.ui.game.rank;

import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.core.ConfigManager;
import app.main.core.ui.game.rank.RankTabSelectedListener;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.index.RankListFragment;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import java.util.List;

public class GameRankMainActivity extends BaseTabActivity {

    @BindView(R.id.rootView)
    public LinearLayout rootView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_main;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("排行榜");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and up the root is pushed down by the status bar height so its content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ViewUtils.getStatusBarHeight(getResources());
            rootView.setPadding(0, statusBarHeight, 0, 0);
        }

        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());

        List<BeanConfigRankingTab> rankingTabs = ConfigManager.INSTANCE.getRankingTabs();
        // An empty tab list leaves the pager with no pages, and every loop below then does
        // nothing.
        for (BeanConfigRankingTab rankingTab : rankingTabs) {
            pagerAdapter.addItem(RankListFragment.newInstance(rankingTab.getOrder(), rankingTab.getTitle(), true), rankingTab.getTitle());
        }

        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs styled
        // below are the ones it made, in page order.
        tabLayout.setupWithViewPager(viewPager);

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab TabAt = tabLayout.getTabAt(i);
            String tabText = TabAt.getText().toString();

            // Only the first tab starts bold, matching the pager's first page; this loop sets
            // boldness once and never updates it.
            boolean selected = i == 0;

            TextView textView = new TextView(self);
            textView.setText(tabText);
            textView.setTextSize(12.5f);
            textView.setGravity(Gravity.CENTER);
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(selected);
            // Text color and background are state selectors, so they follow the view's state
            // instead of being set per tab here.
            textView.setTextColor(getResources().getColorStateList(R.color.selector_primary_gray50));
            textView.setBackgroundResource(R.drawable.selector_index_category_radio);
            // Padding is 10dp left and right and 4dp top and bottom, converted to pixels and
            // truncated to int.
            textView.setPadding(((int) ViewUtils.dp2px(10)), ((int) ViewUtils.dp2px(4)),
                    ((int) ViewUtils.dp2px(10)), ((int) ViewUtils.dp2px(4)));

            TabAt.setCustomView(textView);
        }

        tabLayout.addOnTabSelectedListener(new RankTabSelectedListener(this));
    }

}
