/*
 * Opens InvitedUserActivity from the invite-friends screen on each event it receives, ignoring the
 * event value and passing nothing beyond the target class.
 */
package app.ui.user.listener;

import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.InvitedUserActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class InvitedUsersOpenConsumer implements Consumer<Object> {
    public final InviteFriendsActivity activity;

    public InvitedUsersOpenConsumer(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.startActivity(activity.self, InvitedUserActivity.class);
    }
}
