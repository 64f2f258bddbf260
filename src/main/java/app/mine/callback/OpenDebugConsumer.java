/*
 * Rx consumer that starts DebugActivity from the fragment's activity each time it receives a
 * value. It does no login or state check.
 */
package app.mine.callback;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.ui.etc.DebugActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class OpenDebugConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public OpenDebugConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(fragment.activity, DebugActivity.class);
    }
}
