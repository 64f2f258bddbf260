/*
 * Rx consumer that opens FanliMainActivity from MineTabFragment. If no user is logged in, it
 * starts LoginActivity instead.
 */
package app.mine.callback;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;

import app.core.UserManager;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class OpenFanliConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public OpenFanliConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The early return keeps a logged-out user from reaching the target screen.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.start(fragment.activity);
            return;
        }
        IntentUtils.start(fragment.getContext(), FanliMainActivity.class);
    }
}
