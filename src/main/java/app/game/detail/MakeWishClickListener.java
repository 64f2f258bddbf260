/*
 * Opens the make-a-wish screen from the search result fragment, using the fragment's current
 * context, on each click that reaches this consumer.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.SearchResultFragment;
import com.a3733.gamebox.ui.index.MakeWishActivity;

import io.reactivex.functions.Consumer;

public class MakeWishClickListener implements Consumer<Object> {

    public final SearchResultFragment fragment;

    public MakeWishClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        MakeWishActivity.start(fragment.getContext());
    }
}
