/*
 * Rx consumer that starts the LoginHelper login flow for the fragment's activity each time it
 * receives a value, ignoring the value.
 */
package app.mine.callback;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;

import app.core.LoginHelper;

import io.reactivex.functions.Consumer;

public class MineActionConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public MineActionConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        new LoginHelper(fragment.activity).login();
    }
}
