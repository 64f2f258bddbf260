/*
 * RxJava consumer that finishes the strategy detail activity on any emitted event, ignoring the
 * emitted value.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailStrategyActivity;

import io.reactivex.functions.Consumer;

public class StrategyCloseConsumer implements Consumer<Object> {

    public final GameDetailStrategyActivity activity;

    public StrategyCloseConsumer(GameDetailStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.finish();
    }
}
