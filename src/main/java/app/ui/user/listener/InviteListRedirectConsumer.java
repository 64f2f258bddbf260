/*
 * Opens InviteListActivity from the invite-friends screen on each event, ignoring the event value;
 * its behaviour is the same as InviteListOpenConsumer's, line for line.
 */
package app.ui.user.listener;

import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.InviteListActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class InviteListRedirectConsumer implements Consumer<Object> {
    public final InviteFriendsActivity activity;

    public InviteListRedirectConsumer(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.startActivity(activity.self, InviteListActivity.class);
    }
}
