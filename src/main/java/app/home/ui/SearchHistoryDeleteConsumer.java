/*
 * Removes one search history entry from the layout's history store, then rebuilds the history tags
 * through SearchTagLayout.reloadHistory so the deleted row disappears from view.
 */
package app.home.ui;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.widget.SearchTagLayout;

import io.reactivex.functions.Consumer;

public class SearchHistoryDeleteConsumer implements Consumer<Object> {
    public final SearchTagLayout layout;
    public final LBeanSearchHistory history;

    public SearchHistoryDeleteConsumer(SearchTagLayout layout, LBeanSearchHistory history) {
        this.layout = layout;
        this.history = history;
    }

    @Override
    public void accept(Object o) {
        layout.historyDb.delete(history);
        SearchTagLayout.reloadHistory(layout);
    }
}
