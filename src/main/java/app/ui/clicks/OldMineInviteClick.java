/*
 * Opens InviteFriendsActivity from MainMineOldFragment only after checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineInviteClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineInviteClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // GoldInviteClick opens the same screen without a check, but here logged-out taps stop.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // The click payload is not used.
        IntentUtils.start(fragment.activity, InviteFriendsActivity.class);
    }
}
