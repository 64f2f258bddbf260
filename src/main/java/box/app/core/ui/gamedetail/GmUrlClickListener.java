/*
 * Reacts to a click, passed as an RxJava Consumer, by calling GMWebViewActivity.start3733 with the
 * current game's GM url.
 */
package box.app.core.ui.gamedetail;

import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the GM page of a class 43 game.
 */
public class GmUrlClickListener implements Consumer<Object> {
    public final GameDetailActivity activity;

    public GmUrlClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // Clicks that arrive before the game is loaded are ignored.
        if (activity.game != null) {
            GMWebViewActivity.start3733(activity.self, activity.game.getGmUrl());
        }
    }
}
