/*
 * Opens MyGameTabActivity from the mine page after MainMineFragment.checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.user.MyGameTabActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineMyGameClickListener implements Consumer<Object> {
    public final MainMineFragment mainMineFragment;

    public MineMyGameClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        // A failed check returns before any activity is started, so the games screen needs the
        // login check to succeed.
        if (!MainMineFragment.checkLogin(mainMineFragment, true)) {
            return;
        }

        IntentUtils.start(mainMineFragment.activity, MyGameTabActivity.class);
    }
}
