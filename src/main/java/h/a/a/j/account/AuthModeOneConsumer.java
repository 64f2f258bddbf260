/*
 * Handles an event by setting the authentication activity's authType to 1 and then opening a
 * UserAuthenticationDialog on the activity's self reference, so the dialog opens with that mode
 * already stored on the activity.
 */
package h.a.a.j.account;

import com.a3733.gamebox.ui.account.AuthenticationActivity;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;

import io.reactivex.functions.Consumer;

public class AuthModeOneConsumer implements Consumer<Object> {

    public final AuthenticationActivity activity;

    public AuthModeOneConsumer(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.authType = 1;
        UserAuthenticationDialog dialog = new UserAuthenticationDialog(activity.self);
        dialog.show();
    }

}
