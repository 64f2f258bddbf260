/*
 * Ignores the screen it is given and every event; accept does nothing.
 */
package app.ui.user.listener;

import com.a3733.gamebox.ui.user.InviteFriendsActivity;

import io.reactivex.functions.Consumer;

public class InviteFriendsNoOpConsumer implements Consumer<Object> {
    public InviteFriendsNoOpConsumer(InviteFriendsActivity activity) {
    }

    @Override
    public void accept(Object o) {
    }
}
