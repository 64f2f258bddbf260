/*
 * Opens InviteListActivity from the invite-friends screen on each event it receives, ignoring the
 * event value and passing nothing beyond the target class.
 */
package app.ui.user.listener;

import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.InviteListActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class InviteListOpenConsumer implements Consumer<Object> {
    public final InviteFriendsActivity activity;

    public InviteListOpenConsumer(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.startActivity(activity.self, InviteListActivity.class);
    }
}
