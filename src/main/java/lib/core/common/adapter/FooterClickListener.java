/*
 * Click handler bound to one footer holder and its adapter: it always calls onFooterClick first,
 * then acts on the adapter's load state.
 */
package lib.core.common.adapter;

import android.view.View;

import cn.melsavio.libraries.base.HMBaseAdapter;

/**
 * Click on the list footer (its layout or its text): tells the adapter, and after a failed load
 * ("点击重新加载") shows loading again and asks the retry listener to load once more.
 */
public class FooterClickListener implements View.OnClickListener {

    public final HMBaseAdapter.FooterViewHolder holder;
    public final HMBaseAdapter adapter;

    public FooterClickListener(HMBaseAdapter.FooterViewHolder holder, HMBaseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onFooterClick();
        // Retries only in the ERROR state with a listener set; the state becomes LOADING before
        // onRetry, so the footer shows loading while the new load runs.
        if (adapter.loadState == HMBaseAdapter.LoadState.ERROR && adapter.retryListener != null) {
            adapter.setState(HMBaseAdapter.LoadState.LOADING);
            adapter.retryListener.onRetry();
        }
    }
}
