/*
 * Toggles the activity's size filter on each emitted event: a shown filter is hidden and a hidden
 * one is shown. The event value itself is ignored.
 */
package app.http.callback;

import com.a3733.gamebox.ui.index.BtnBtGameListActivity;

import io.reactivex.functions.Consumer;

public class FilterToggleConsumer implements Consumer<Object> {

    public final BtnBtGameListActivity activity;

    public FilterToggleConsumer(BtnBtGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object s) {
        if (activity.sizeFilter.isShown()) {
            activity.sizeFilter.hide();
        } else {
            activity.sizeFilter.show();
        }
    }
}
