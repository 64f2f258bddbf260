/*
 * A RecyclerView that runs a paging cycle with an HMBaseAdapter. refresh and loadMore set loading
 * and call the OnLoadingListener, and the caller must end every load with onOk or onNg. Those
 * clear loading, stop the refresh spinner, set the adapter footer and switch the attached
 * HMEmptyLayout. A scroll listener starts the next page near the end of the list and shows the
 * scroll-to-top button far down. attach routes pull, empty-screen retry and button taps back into
 * refresh or scrollToPosition.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.melsavio.libraries.base.HMBaseAdapter;

import lib.core.common.app.EmptyRetryListener;

/**
 * 带下拉刷新、上拉加载、空白视图和回到顶部按钮的列表。
 * 每次加载结束后调用 {@link #onOk(boolean, String)} 或 {@link #onNg(int, String)}
 */
public class HMRecyclerView extends RecyclerView {

    /**
     * 刷新和加载更多的回调
     */
    public interface OnLoadingListener {
        /**
         * Each call must end in onOk or onNg; until then loading stays true and no further page is
         * requested.
         */
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 加载结果的回调
     */
    public interface OnLoadStateListener {
        /**
         * The empty default bodies let a caller override only the result it cares about.
         */
        default void onLoadOk(boolean hasMore) {
        }

        default void onLoadNg(int code, String msg) {
        }
    }

    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    /**
     * Shown once the list is scrolled more than two view heights, and hidden again by a tap on it.
     */
    public View scrollToTopButton;
    public OnLoadingListener onLoadingListener;
    public OnLoadStateListener onLoadStateListener;

    /**
     * 是否正在加载
     */
    public boolean loading;
    /**
     * 是否还有下一页
     */
    public boolean hasMore = true;
    /**
     * 滑动到一定距离后是否自动显示回到顶部按钮
     */
    public boolean autoScrollToTop = true;

    public HMRecyclerView(Context context) {
        this(context, null);
    }

    public HMRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A vertical LinearLayoutManager by default. findLastVisiblePosition also handles a
        // StaggeredGridLayoutManager set later.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScrollToTopButton();
                // Only downward scrolls check for the next page, so scrolling back up never starts
                // a load.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    /**
     * 接管刷新控件、空白视图和回到顶部按钮，参数都可以为空
     */
    public void attach(HMSwipeRefreshLayout swipeRefreshLayout, HMEmptyLayout emptyLayout, View scrollToTopBtn) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyLayout = emptyLayout;
        this.scrollToTopButton = scrollToTopBtn;

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        if (emptyLayout != null) {
            // The empty layout falls back to this when it has no retry listener, which reloads
            // from the first page.
            emptyLayout.refreshAction = new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            };
        }
        if (scrollToTopBtn != null) {
            scrollToTopBtn.setVisibility(View.GONE);
            scrollToTopBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without animation, and the button is hidden right away.
                    scrollToPosition(0);
                    v.setVisibility(View.GONE);
                }
            });
        }
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    public void setOnLoadStateListener(OnLoadStateListener onLoadStateListener) {
        this.onLoadStateListener = onLoadStateListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof HMBaseAdapter) {
            // The footer retry is wired only when the adapter has no retry listener yet; an
            // existing one is left in place.
            HMBaseAdapter baseAdapter = (HMBaseAdapter) adapter;
            // 尾部“点击重新加载”时加载下一页
            if (baseAdapter.retryListener == null) {
                baseAdapter.setOnRetryListener(new EmptyRetryListener() {
                    @Override
                    public void onRetry() {
                        loadMore();
                    }
                });
            }
        }
    }

    public HMEmptyLayout getEmptyLayout() {
        return emptyLayout;
    }

    public void setAutoScrollToTop(boolean autoScrollToTop) {
        this.autoScrollToTop = autoScrollToTop;
        if (!autoScrollToTop && scrollToTopButton != null) {
            scrollToTopButton.setVisibility(View.GONE);
        }
    }

    /**
     * @param top 顶部留白，单位 dp
     */
    public void setPaddingTop(int top) {
        // Converts dp to px with rounding. For example, 8 dp at density 2.75 is 22.0 + 0.5, which
        // gives 22 px.
        int px = (int) (top * getResources().getDisplayMetrics().density + 0.5f);
        // With clipping off, items scroll through the top padding instead of being cut at it.
        setClipToPadding(false);
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
    }

    /**
     * 下拉刷新：重置分页状态后回调 onRefresh
     */
    public void refresh() {
        // loading blocks checkLoadMore until the caller reports back. hasMore is reset so paging
        // can resume after a list that had ended.
        loading = true;
        hasMore = true;
        if (onLoadingListener != null) {
            onLoadingListener.onRefresh();
        } else {
            // With no listener, nothing would call onOk, so the spinner is stopped here.
            stopRefreshing();
        }
    }

    public void loadMore() {
        if (onLoadingListener == null) return;
        loading = true;
        // The footer is set before the callback. A listener that calls onOk or onNg right away
        // would otherwise have its footer overwritten by LOADING.
        setFooterState(HMBaseAdapter.LoadState.LOADING);
        onLoadingListener.onLoadMore();
    }

    /**
     * 清空列表，下一次加载从头开始
     */
    public void clear() {
        Adapter adapter = getAdapter();
        if (adapter instanceof HMBaseAdapter) {
            ((HMBaseAdapter) adapter).clear();
        }
        loading = false;
        hasMore = true;
        // The footer is reset along with the paging flags.
        setFooterState(HMBaseAdapter.LoadState.NONE);
        scrollToPosition(0);
    }

    /**
     * 加载成功
     *
     * @param hasMore 是否还有下一页
     * @param msg     列表为空时显示的提示
     */
    public void onOk(boolean hasMore, String msg) {
        loading = false;
        this.hasMore = hasMore;
        stopRefreshing();
        // NO_MORE when the page reported no more data, NONE otherwise, leaving room for the next
        // load.
        setFooterState(hasMore ? HMBaseAdapter.LoadState.NONE : HMBaseAdapter.LoadState.NO_MORE);
        if (emptyLayout != null) {
            // Emptiness is judged after the adapter already holds the page; RankListCallback, for
            // example, adds items before calling onOk. So a first page with no rows shows
            // onEmpty(msg).
            if (isContentEmpty()) {
                emptyLayout.onEmpty(msg);
            } else {
                emptyLayout.onOk();
            }
        }
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadOk(hasMore);
        }
    }

    /**
     * 加载失败
     */
    public void onNg(int code, String msg) {
        loading = false;
        stopRefreshing();
        // An empty list gets the full-screen failure with retry. A list that already has rows
        // keeps them and shows the ERROR footer instead.
        if (isContentEmpty()) {
            if (emptyLayout != null) {
                emptyLayout.onNg(true, msg);
            }
            setFooterState(HMBaseAdapter.LoadState.NONE);
        } else {
            if (emptyLayout != null) {
                emptyLayout.onOk();
            }
            setFooterState(HMBaseAdapter.LoadState.ERROR);
        }
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadNg(code, msg);
        }
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 列表中没有数据（不算头部和尾部）
     */
    public boolean isContentEmpty() {
        Adapter adapter = getAdapter();
        if (adapter == null) return true;
        if (adapter instanceof HMBaseAdapter) {
            HMBaseAdapter baseAdapter = (HMBaseAdapter) adapter;
            // A header counts as content, so a list holding only a header is not empty and never
            // gets the empty layout.
            return baseAdapter.items.isEmpty() && baseAdapter.headerViewHolder == null;
        }
        // Any other adapter is judged by getItemCount, which includes whatever extra rows it adds
        // itself.
        return adapter.getItemCount() == 0;
    }

    public void setFooterState(HMBaseAdapter.LoadState state) {
        Adapter adapter = getAdapter();
        if (adapter instanceof HMBaseAdapter) {
            HMBaseAdapter baseAdapter = (HMBaseAdapter) adapter;
            // Only real changes reach setState; two NONE results in a row call it once.
            if (baseAdapter.loadState != state) {
                baseAdapter.setState(state);
            }
        }
    }

    public void checkLoadMore() {
        // The checks stop when a load is already running, there is no further page, nobody is
        // listening, or the list is still empty. The first page comes from refresh, not from
        // scrolling.
        if (loading || !hasMore || onLoadingListener == null || isContentEmpty()) return;
        Adapter adapter = getAdapter();
        // After a failed page the footer stays ERROR and scrolling stops loading. Only the footer
        // retry wired in setAdapter calls loadMore again.
        if (adapter instanceof HMBaseAdapter
                && ((HMBaseAdapter) adapter).loadState == HMBaseAdapter.LoadState.ERROR) {
            return;
        }
        // Loads when the last visible row is within two of the end. With 20 items (positions 0 to
        // 19), reaching position 18 triggers it.
        if (findLastVisiblePosition() >= adapter.getItemCount() - 2) {
            loadMore();
        }
    }

    public int findLastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // With null, the manager allocates one entry per span; the largest entry is the
            // furthest row shown.
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        // -1 when the layout manager offers no way to read the last visible position.
        return -1;
    }

    public void updateScrollToTopButton() {
        if (scrollToTopButton == null) return;
        // For example, a list 1000 px tall shows the button once scrolled past 2000 px, and hides
        // it again when back above that.
        boolean show = autoScrollToTop && computeVerticalScrollOffset() > getHeight() * 2;
        scrollToTopButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
