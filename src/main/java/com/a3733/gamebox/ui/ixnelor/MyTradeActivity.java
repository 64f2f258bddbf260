/*
 * A screen with two tabs of trade records, buy and sell, each holding a MyTradeFragment, with a
 * toolbar action that opens the service centre. startViewPager is the entry point; a pagerFlag of
 * 1 opens it on the sell tab. onCreate fills tabTitles and the pager in the same order, sets up
 * the tabs, and then replaces each tab's view with a custom one built from those titles and
 * tabBackgrounds.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.mjb.spqsy.R;

import support.menu.MenuItemHelper;

import common.ClickGuard;

import app.net.AppConfig;

import lib.common.base.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTradeActivity extends BaseTabActivity {

    /**
     * Example: startViewPager(ctx, 1) opens the sell tab; 0 or any other value leaves the first
     * tab, buy, showing.
     */
    public static void startViewPager(Context context, int pagerFlag) {
        Intent intent = new Intent(context, MyTradeActivity.class);
        intent.putExtra("pagerFlag", pagerFlag);
        IntentUtils.startActivity(context, intent);
    }

    public List<String> tabTitles = new ArrayList<>();

    /**
     * Tab index of the sell page, compared with the pagerFlag extra.
     */
    public static final int pagerPostion = 1;

    /**
     * Indexed by tab position, in step with tabTitles, so adding a tab needs an entry here too.
     */
    public int[] tabBackgrounds = new int[]{R.drawable.selector_new_tab1, R.drawable.selector_new_tab2};

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_new_my_trade_tablayout;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的交易");

        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The titles must be added before getTabView runs below, because it reads them by
        // position.
        tabTitles.add("购买");
        tabTitles.add("出售");

        // Fragment type 1 shows the purchase lists and type 2 the sale lists, as handled in
        // MyTradeFragment.newInstance.
        pagerAdapter.addItem(MyTradeFragment.newInstance(1), "购买");
        pagerAdapter.addItem(MyTradeFragment.newInstance(2), "出售");

        viewPager.setOffscreenPageLimit(1);

        setupTabs();

        // This runs after setupTabs so that both tabs exist, because getTabAt returns null for a
        // missing index.
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));

        // The extra defaults to 0, so a plain launch without the flag stays on tab 0.
        if (getIntent().getIntExtra("pagerFlag", 0) == pagerPostion) {
            viewPager.setCurrentItem(pagerPostion, true);
        }

    }

    public View getTabView(int position) {
        // The view is inflated with no parent, and the tab attaches it when setCustomView is
        // called.
        View v = LayoutInflater.from(this).inflate(R.layout.item_new_tab, null);
        TextView tvTabTitle = v.findViewById(R.id.tvTabTitle);
        tvTabTitle.setText(tabTitles.get(position));
        tvTabTitle.setBackgroundResource(tabBackgrounds[position]);
        return v;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu item is added only when AppConfig does not hide customer service; otherwise the
        // base menu alone is built.
        if (!AppConfig.hidesCustomerService(self)){
            getMenuInflater().inflate(R.menu.menu_trans_form, menu);
            // The cast assumes the menu resource declares a TextActionProvider on
            // action_trans_form.
            TextActionProvider provider = (TextActionProvider) MenuItemHelper.getActionProvider(menu.findItem(R.id.action_trans_form));
            provider.setText("联系客服");
            provider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated quick taps
                    if (ClickGuard.isFastDoubleClick()) return;
                    ServiceCenterActivity.start(self);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }
}
