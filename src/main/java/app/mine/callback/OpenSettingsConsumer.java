/*
 * Rx consumer that starts SettingsActivity from the fragment's activity each time it receives a
 * value. It does no login check.
 */
package app.mine.callback;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.ui.etc.SettingsActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class OpenSettingsConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public OpenSettingsConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(fragment.activity, SettingsActivity.class);
    }
}
