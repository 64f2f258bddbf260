package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineSelfInviteClickListener implements Consumer<Object> {

    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfInviteClickListener(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void accept(Object o) {
        // When checkLogin returns false, nothing opens, so the invite screen is shown only to
        // logged-in users.
        if (!MainMySelfFragment.checkLogin(mainMySelfFragment, true)) {
            return;
        }

        IntentUtils.start(mainMySelfFragment.activity, InviteFriendsActivity.class);
    }
}
