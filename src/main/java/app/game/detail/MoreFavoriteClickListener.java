/*
 * Sends the favorite request for the more page's game, passing its class id, id and current
 * favorite flag; MoreFavoriteCallback handles the reply.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

import app.net.MainApi;

import io.reactivex.functions.Consumer;

public class MoreFavoriteClickListener implements Consumer<Object> {
    public final GameDetailMoreActivity activity;

    public MoreFavoriteClickListener(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The waiting toast appears only if no reply arrives within 500 ms. MoreFavoriteCallback
        // removes it.
        activity.downloadButton.postDelayed(activity.waitingToast, 500);
        // activity.game is read without a null check, so it must be loaded before the button can
        // be clicked.
        MainApi.instance.setFavoriteGame(activity.game.getClassid(), activity.game.getId(), activity.game.isFavorite(), activity.self, new MoreFavoriteCallback(activity));
    }
}
