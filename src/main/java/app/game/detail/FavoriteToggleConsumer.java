/*
 * Schedules activity.pleaseWaitTask on downloadButton after 500 ms, then sends the game's class
 * id, id and current isFavorite value to MainApi, with ServerCollectCallback receiving the reply.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailServerActivity;

import app.net.MainApi;

import io.reactivex.functions.Consumer;

public class FavoriteToggleConsumer implements Consumer<Object> {
    public final GameDetailServerActivity activity;

    public FavoriteToggleConsumer(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.downloadButton.postDelayed(activity.pleaseWaitTask, 500L);
        MainApi.instance.setFavoriteGame(activity.game.getClassid(), activity.game.getId(), activity.game.isFavorite(), activity.self, new ServerCollectCallback(activity));
    }
}
