/*
 * An Rx consumer that opens the debug screen each time any item reaches it, using the context the
 * mine tab fragment supplies.
 */
package app.zyb.mine.callback;

import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.zyb.mine.MineZybTabFragment;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class DebugOpenConsumer implements Consumer<Object> {

    private final MineZybTabFragment fragment;

    public DebugOpenConsumer(MineZybTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The launching context comes from a static helper on the fragment, not from the
        // fragment's activity field.
        IntentUtils.start(MineZybTabFragment.getDebugContext(fragment), DebugActivity.class);
    }

}
