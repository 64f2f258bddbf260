/*
 * Runs one search step for the game tab. It exits while the fragment is loading, or when the
 * keyword is empty or equals the last keyword. While an earlier search is waiting but not running,
 * it re-posts itself after 300 ms. Otherwise it calls the fragment's refresh.
 */
package app.dalromex.callback;

import android.text.TextUtils;

import com.a3733.gamebox.ui.dalromex.TabDalromexGameFragment;

public class SearchTask implements Runnable {
    public final TabDalromexGameFragment fragment;

    public SearchTask(TabDalromexGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (TabDalromexGameFragment.isLoading(fragment)) {
            return;
        }
        final String keyword = fragment.getText(fragment.etSearch);
        if (TextUtils.isEmpty(keyword) || keyword.equals(fragment.lastKeyword)) {
            return;
        }
        // Retry later while a previous search is still pending
        if (fragment.waitingSearch) {
            if (!fragment.searchRunning) {
                fragment.etSearch.postDelayed(new SearchTask(fragment), 300L);
            }
            return;
        }
        fragment.onRefresh();
    }
}
