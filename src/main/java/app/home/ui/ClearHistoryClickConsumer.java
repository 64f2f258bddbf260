/*
 * Asks for confirmation before wiping the search history. It then empties the stored history and
 * the history tag views, and tells the layout the history was cleared.
 */
package app.home.ui;

import android.content.DialogInterface;

import com.a3733.gamebox.widget.SearchTagLayout;

import io.reactivex.functions.Consumer;

import common.view.ViewUtils;

public class ClearHistoryClickConsumer implements Consumer<Object> {
    public final SearchTagLayout layout;

    public ClearHistoryClickConsumer(SearchTagLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(Object o) {
        ViewUtils.showConfirmDialog(layout.activity, "清空历史搜索", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Runs only from the listener given to the confirm dialog, so nothing is deleted
                // until that click arrives.
                layout.historyDb.deleteAll();
                layout.tagHistory.removeAllViews();
                layout.onHistoryCleared();
            }
        });
    }
}
