/*
 * Opens InviteFriendsActivity when a click reaches the gold fragment, without any login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class GoldInviteClick implements Consumer<Object> {
    public final MainGoldFragment fragment;

    public GoldInviteClick(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The emitted value is ignored, and the fragment's activity field supplies the launch
        // context.
        IntentUtils.start(fragment.activity, InviteFriendsActivity.class);
    }
}
