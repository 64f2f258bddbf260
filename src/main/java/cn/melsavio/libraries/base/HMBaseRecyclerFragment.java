/*
 * Base for list screens: initView looks up a recycler, a swipe-refresh layout, an empty layout and
 * a scroll-to-top button in the inflated view, and hands the last three to the recycler through
 * attach. Subclasses supply onRefresh and onLoadMore, which the recycler calls back as its loading
 * listener, and onShownChanged calls onRefresh on first display or after needRefresh was set. The
 * refresh switch and the load-state listener can be set before or after initView: the setters
 * store the value and apply it only once the views exist, and initView applies whatever was
 * stored.
 */
package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

public abstract class HMBaseRecyclerFragment extends HMBaseFragment
        implements HMRecyclerView.OnLoadingListener {
    public boolean refreshEnabled = true;

    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMRecyclerView recyclerView;
    public HMEmptyLayout emptyLayout;
    public View scrollToTopButton;
    public HMRecyclerView.OnLoadStateListener onLoadStateListener;
    public boolean needRefresh;
    public int pageIndex;

    @Override
    public void initView(View v, ViewGroup parent, Bundle savedInstanceState) {
        // The layout must contain all four ids; a missing recyclerView gives null here and the
        // next line throws.
        recyclerView = (HMRecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setOnLoadingListener(this);
        recyclerView.setOnLoadStateListener(onLoadStateListener);
        swipeRefreshLayout = (HMSwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setEnabled(refreshEnabled);
        emptyLayout = (HMEmptyLayout) v.findViewById(R.id.emptyLayout);
        scrollToTopButton = v.findViewById(R.id.btnScrollToTop);
        recyclerView.attach(swipeRefreshLayout, emptyLayout, scrollToTopButton);
    }

    @Override
    public abstract void onLoadMore();

    @Override
    public abstract void onRefresh();

    @Override
    public void onShownChanged(boolean show, boolean firstTime) {
        super.onShownChanged(show, firstTime);
        if (show) {
            if (firstTime) {
                if (!isAutoRefreshFirstTime()) {
                    return;
                }
            } else if (!needRefresh) {
                return;
            } else {
                // needRefresh works once per request: it is cleared and the list emptied before
                // reloading, so showing the fragment again without setting it anew does nothing.
                needRefresh = false;
                recyclerView.clear();
            }
            onRefresh();
        }
    }

    public boolean isAutoRefreshFirstTime() {
        return true;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void setOnLoadStateListener(HMRecyclerView.OnLoadStateListener onLoadStateListener) {
        this.onLoadStateListener = onLoadStateListener;
        if (recyclerView != null) {
            recyclerView.setOnLoadStateListener(onLoadStateListener);
        }
    }

    public void setRefreshEnable(boolean refreshEnable) {
        refreshEnabled = refreshEnable;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(refreshEnabled);
        }
    }
}
