/*
 * Activity base for paged lists. After the parent has set the layout, it finds the recycler view,
 * swipe refresh layout, empty layout and scroll-to-top button by fixed ids, attaches them
 * together, and registers itself as the loading listener. onPostCreate calls onRefresh once unless
 * loaded is already true. Subclasses supply onRefresh and onLoadMore.
 */
package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.view.View;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

/**
 * 带有上拉刷新、下拉加载功能的基类，根据需要选择继承不同的基类即可
 * 第一次加载时会调用onRefresh
 */

public abstract class HMBaseRecyclerActivity extends HMBaseActivity implements HMRecyclerView.OnLoadingListener {

    public HMRecyclerView recyclerView;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    public View scrollToTopButton;

    /**
     * 是否加载过，为 true 时 onPostCreate 不再调用 onRefresh
     */
    public boolean loaded;

    public int page;// 页数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups follow super.onCreate because the layout is set there; a layout without id
        // recyclerView makes the next line throw a NullPointerException.
        recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setOnLoadingListener(this);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        emptyLayout = findViewById(R.id.emptyLayout);

        scrollToTopButton = findViewById(R.id.btnScrollToTop);

        recyclerView.attach(swipeRefreshLayout, emptyLayout, scrollToTopButton);
    }

    /**
     * 由子类实现，会在指定的时机被调用
     */
    @Override
    public abstract void onLoadMore();

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Nothing in this class sets loaded, so a subclass that wants to skip this first refresh
        // has to set it true before onPostCreate.
        if (!loaded) { // 只有没初始化过的时候才调用
            onRefresh();
        }
    }

    /**
     * 由子类实现，会在指定的时机被调用
     */
    @Override
    public abstract void onRefresh();
}
