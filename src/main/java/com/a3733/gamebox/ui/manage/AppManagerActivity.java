/*
 * Hosts three tabs for downloads, installed apps and updates, and opens on the tab the caller asks
 * for. start passes the index as the "index" extra, and initBeforeLayout reads it with
 * ITEM_DOWNLOAD as the default. onCreate adds the three pages in ITEM order and then selects that
 * index.
 */
package com.a3733.gamebox.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.mjb.spqsy.R;

public class AppManagerActivity extends BaseTabActivity {

    /**
     * These constants are page positions, so they must match the order of the addItem calls in
     * onCreate.
     */
    public static final int ITEM_DOWNLOAD = 0; // 下载
    public static final int ITEM_INSTALLED = 1; // 已安装
    public static final int ITEM_UPDATE = 2; // 升级

    public int tabIndex;

    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, AppManagerActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null)
            tabIndex = intent.getIntExtra("index", ITEM_DOWNLOAD);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("应用管理");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //第一个参数为fragment,第二个参数为fragment的title
        pagerAdapter.addItem(new DownloadFragment(), "下载管理");
        pagerAdapter.addItem(new InstalledFragment(), "已装应用");
        pagerAdapter.addItem(new UpdateFragment(), "更新");
        setupTabs();

        // Must run after setupTabs, because the pager has no pages before that. ViewPager clamps an
        // out-of-range index into 0..2.
        viewPager.setCurrentItem(tabIndex);
    }

}
