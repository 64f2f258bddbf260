/*
 * Reacts to an emitted event on the transform main screen by starting the login screen for a
 * result from the activity's own context, ignoring the emitted value.
 */
package app.dalromex.tab.callback;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.dalromex.tab.GameTransformMainActivity;

import io.reactivex.functions.Consumer;

public class LoginConsumer implements Consumer<Object> {
    public final GameTransformMainActivity activity;

    public LoginConsumer(GameTransformMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        LoginActivity.startForResult(activity.self);
    }
}
