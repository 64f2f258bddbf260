/*
 * Forwards each emitted event to the held GameDetailServerActivity's onBackPressed, ignoring the
 * emitted value, so a stream can act as the back button.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailServerActivity;

import io.reactivex.functions.Consumer;

public class BackPressConsumer implements Consumer<Object> {
    public final GameDetailServerActivity activity;

    public BackPressConsumer(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackPressed();
    }
}
