/*
 * Consumer that closes the strategy detail activity whenever it is invoked; whatever object
 * arrives is unused.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailStrategyActivity;

import io.reactivex.functions.Consumer;

public class StrategyFinishConsumer implements Consumer<Object> {

    public final GameDetailStrategyActivity activity;

    public StrategyFinishConsumer(GameDetailStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.finish();
    }
}
