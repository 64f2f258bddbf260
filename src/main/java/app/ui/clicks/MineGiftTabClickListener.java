/*
 * Opens MyGiftTabActivity from the mine fragment's activity, but only after
 * MainMineFragment.checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.user.MyGiftTabActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineGiftTabClickListener implements Consumer<Object> {

    public final MainMineFragment mainMineFragment;

    public MineGiftTabClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        // A false result stops here, so no gift screen is started for a user who fails the login
        // check.
        if (!MainMineFragment.checkLogin(mainMineFragment, true)) {
            return;
        }

        IntentUtils.start(mainMineFragment.activity, MyGiftTabActivity.class);
    }
}
