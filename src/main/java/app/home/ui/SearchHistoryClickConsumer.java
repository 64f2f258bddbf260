/*
 * Turns a click on a history row into a tag click on the listener captured at construction,
 * passing the row view and the entry's search key.
 */
package app.home.ui;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.widget.SearchTagLayout;

import io.reactivex.functions.Consumer;

public class SearchHistoryClickConsumer implements Consumer<Object> {
    public final TagGroup.OnTagClickListener callback;
    public final View view;
    public final LBeanSearchHistory history;

    public SearchHistoryClickConsumer(SearchTagLayout layout, TagGroup.OnTagClickListener callback, View view, LBeanSearchHistory history) {
        this.callback = callback;
        this.view = view;
        this.history = history;
    }

    @Override
    public void accept(Object o) {
        // The listener is null when the layout had none set while the adapter built this row, and
        // the click is then dropped.
        if (callback != null) {
            callback.onTagClick(view, history.getSearchKey());
        }
    }
}
