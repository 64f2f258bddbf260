/*
 * Launches GoldTurnTableActivity from the gold fragment's host activity each time accept is
 * called.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class GoldTurnTableClick implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public GoldTurnTableClick(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // There is no login gate here, unlike most Mine and MySelf handlers, and the emitted
        // object is discarded.
        IntentUtils.start(fragment.activity, GoldTurnTableActivity.class);
    }
}
