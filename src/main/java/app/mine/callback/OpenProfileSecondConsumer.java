/*
 * Rx consumer with the same behaviour as OpenProfileConsumer. It opens MyProfileActivity only
 * after MineTabFragment.checkLogin approves.
 */
package app.mine.callback;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class OpenProfileSecondConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public OpenProfileSecondConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Stops here whenever checkLogin(fragment, true) returns false.
        if (!MineTabFragment.checkLogin(fragment, true)) return;

        IntentUtils.start(fragment.activity, MyProfileActivity.class);
    }
}
