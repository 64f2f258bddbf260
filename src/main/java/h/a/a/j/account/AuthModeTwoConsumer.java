/*
 * Handles an event by setting the authentication activity's authType to 2 and then opening a
 * UserAuthenticationDialog on its self reference; it differs from AuthModeOneConsumer only in the
 * value stored.
 */
package h.a.a.j.account;

import com.a3733.gamebox.ui.account.AuthenticationActivity;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;

import io.reactivex.functions.Consumer;

public class AuthModeTwoConsumer implements Consumer<Object> {

    public final AuthenticationActivity activity;

    public AuthModeTwoConsumer(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.authType = 2;
        UserAuthenticationDialog dialog = new UserAuthenticationDialog(activity.self);
        dialog.show();
    }

}
