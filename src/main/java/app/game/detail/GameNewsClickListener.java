/*
 * Opens the more page for the current game, then hides the new-item badge and records when it was
 * opened.
 */
package app.game.detail;

import android.view.View;

import com.a3733.gamebox.bean.local.LocalBeanNewsTime;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

import io.reactivex.functions.Consumer;

public class GameNewsClickListener implements Consumer<Object> {

    public final GameDetailActivity activity;

    public GameNewsClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // activity.game is passed as is, so it must be set before a click; the badge is hidden
        // only after the start call returns.
        GameDetailMoreActivity.start(activity.self, activity.game);
        activity.ivNewTag.setVisibility(View.GONE);
        // The stored time is in epoch milliseconds and is saved under refreshCouponAction.
        activity.newsTimeDao.insertOrReplace(new LocalBeanNewsTime(null, activity.refreshCouponAction, System.currentTimeMillis()));
    }
}
