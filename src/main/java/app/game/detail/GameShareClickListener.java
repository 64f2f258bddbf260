/*
 * Starts the detail page's share flow by asking the server for share info; ShareInfoCallback then
 * performs the share.
 */
package app.game.detail;

import android.text.TextUtils;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import app.net.MainApi;

import io.reactivex.functions.Consumer;

public class GameShareClickListener implements Consumer<Object> {
    public final GameDetailActivity activity;

    public GameShareClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // Without a game or with an empty share URL nothing happens; otherwise the request carries
        // the literal type "1" and the game id.
        if (activity.game != null && !TextUtils.isEmpty(activity.game.getShareUrl())) {
            MainApi.instance.getShareInfo(activity.self, "1", activity.game.getId(), new ShareInfoCallback(activity));
        }
    }
}
