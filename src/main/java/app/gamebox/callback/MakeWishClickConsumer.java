/*
 * Rx click consumer for a SearchResultGameAdapter. Every click opens MakeWishActivity from the
 * adapter's activity and ignores the emitted value.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.ui.index.MakeWishActivity;

import io.reactivex.functions.Consumer;

public class MakeWishClickConsumer implements Consumer<Object> {

    private final SearchResultGameAdapter adapter;

    public MakeWishClickConsumer(SearchResultGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(Object o) {
        MakeWishActivity.start(adapter.activity);
    }
}
