/*
 * Handles the back button's click event by calling the activity's onBackPressed, ignoring the
 * value of the event.
 */
package app.ui.user.listener;

import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import io.reactivex.functions.Consumer;

public class InviteFriendsBackConsumer implements Consumer<Object> {
    public final InviteFriendsActivity activity;

    public InviteFriendsBackConsumer(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackPressed();
    }
}
