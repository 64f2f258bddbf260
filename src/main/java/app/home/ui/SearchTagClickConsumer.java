/*
 * Forwards a click on a rounded history tag to the captured tag listener with the tag view and the
 * entry's search key. It behaves like SearchHistoryClickConsumer but takes a RadiusTextView.
 */
package app.home.ui;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.SearchTagLayout;

import io.reactivex.functions.Consumer;

public class SearchTagClickConsumer  implements Consumer<Object> {
    public final TagGroup.OnTagClickListener tagCallback;
    public final RadiusTextView view;
    public final LBeanSearchHistory history;

    public SearchTagClickConsumer(SearchTagLayout layout, TagGroup.OnTagClickListener tagCallback, RadiusTextView view, LBeanSearchHistory history) {
        this.tagCallback = tagCallback;
        this.view = view;
        this.history = history;
    }

    @Override
    public void accept(Object o) {
        // When the listener is null, the click is ignored.
        if (tagCallback != null) {
            tagCallback.onTagClick(view, history.getSearchKey());
        }
    }
}
