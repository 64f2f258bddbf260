/*
 * RxJava consumer that finishes the new-game activity on any event; the value emitted is ignored.
 */
package app.game.detail.newgame;

import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;

import io.reactivex.functions.Consumer;

public class NewGameFinishConsumer implements Consumer<Object> {

    public final GameNewGameActivity activity;

    public NewGameFinishConsumer(GameNewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.finish();
    }
}
