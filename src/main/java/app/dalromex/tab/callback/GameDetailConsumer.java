/*
 * Reacts to an emitted event on the exchange screen by opening the game detail screen for the
 * activity's current game, passing the game icon view to the start call. It does nothing while the
 * activity's game is null.
 */
package app.dalromex.tab.callback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.dalromex.tab.GameTransFormExChangeActivity;

import io.reactivex.functions.Consumer;

public class GameDetailConsumer implements Consumer<Object> {
    public final GameTransFormExChangeActivity activity;

    public GameDetailConsumer(GameTransFormExChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        BeanGame game = activity.game;
        if (game != null) {
            GameDetailActivity.start(activity.self, game, activity.ivGameIcon, null, null);
        }
    }
}
