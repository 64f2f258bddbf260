/*
 * Rx consumer that opens MyProfileActivity from the fragment's activity. The screen opens only
 * when MineTabFragment.checkLogin approves.
 */
package app.mine.callback;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class OpenProfileConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public OpenProfileConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Stops here whenever checkLogin(fragment, true) returns false.
        if (!MineTabFragment.checkLogin(fragment, true)) return;

        IntentUtils.start(fragment.activity, MyProfileActivity.class);
    }
}
