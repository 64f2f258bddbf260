/*
 * Click handler for the detail page's favorite button that schedules a waiting toast and sends the
 * favorite request.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import app.net.MainApi;

import io.reactivex.functions.Consumer;

public class GameFavoriteClickListener implements Consumer<Object> {

    public final GameDetailActivity activity;

    public GameFavoriteClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The toast runnable is posted on downloadButton with a 500 ms delay, so it runs only if
        // nothing cancels it before then.
        activity.downloadButton.postDelayed(activity.waitingToast, 500);
        // Sends the current favorite state. GameFavoriteCallback handles the reply.
        MainApi.instance.setFavoriteGame(activity.game.getClassid(), activity.game.getId(), activity.game.isFavorite()
                , activity.self, new GameFavoriteCallback(activity));
    }
}
