/*
 * Shows a list of news items that start() hands over through a static field, in a recycler screen
 * whose toolbar title arrives as an Intent extra. start() stores the list and launches the screen;
 * initBeforeLayout reads the title that setupToolbar then applies; onCreate installs the adapter.
 * Refresh fills the adapter with the whole list in one step and reports that no further pages
 * exist, and load-more ends immediately.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.mjb.spqsy.R;

import java.util.List;

public class BtnMoreNewsActivity extends BaseRecyclerActivity {

    /**
     * Holds the list passed to start(); the Intent carries only the title. It is cleared when the
     * screen finishes, and kept when the system recreates it.
     */
    public static List<BeanNews> newsList;

    /**
     * A null list returns before anything is stored or launched, so this path never opens the
     * screen without data.
     */
    public static void start(Context context, List<BeanNews> list, String title) {
        if (list == null) {
            return;
        }
        newsList = list;
        Intent intent = new Intent(context, BtnMoreNewsActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public NewsAdapter adapter;

    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            // The title stays null when the extra is missing, and the toolbar is then given a null
            // title.
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NewsAdapter(self);
        adapter.setShowTop(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // isFinishing() is false when the activity is destroyed only to be recreated, which is why
        // the static list survives that case.
        if (isFinishing()) {
            newsList = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The whole static list is added at once; passing false to onOk marks the list as having
        // no further pages, since nothing more is fetched.
        adapter.addItems(newsList, true);
        recyclerView.onOk(false, null);
    }

    @Override
    public void onLoadMore() {
        // Load-more has no source of extra items, so it only reports completion with no further
        // pages.
        recyclerView.onOk(false, null);
    }
}
