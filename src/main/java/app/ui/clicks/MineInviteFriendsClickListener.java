/*
 * Opens InviteFriendsActivity from the mine page only for users who pass
 * MainMineFragment.checkLogin.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineInviteFriendsClickListener implements Consumer<Object> {

    public final MainMineFragment mainMineFragment;

    public MineInviteFriendsClickListener(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void accept(Object o) {
        // When the check returns false, the click ends here and the invite screen is not started.
        if (!MainMineFragment.checkLogin(mainMineFragment, true)) {
            return;
        }

        IntentUtils.start(mainMineFragment.activity, InviteFriendsActivity.class);
    }
}
