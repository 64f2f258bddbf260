/*
 * An Rx consumer that opens the settings screen each time any item reaches it, with no login
 * check.
 */
package app.zyb.mine.callback;

import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.zyb.mine.MineZybTabFragment;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class SettingsOpenConsumer implements Consumer<Object> {

    private final MineZybTabFragment fragment;

    public SettingsOpenConsumer(MineZybTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The launching context comes from a static helper on the fragment, not from its activity
        // field.
        IntentUtils.start(MineZybTabFragment.getSettingsContext(fragment), SettingsActivity.class);
    }

}
