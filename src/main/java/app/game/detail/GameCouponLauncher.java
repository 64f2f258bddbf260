package app.game.detail;

import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the coupon list for activity.game, using activity.self as the context. activity.game
 * must be non-null.
 */
public class GameCouponLauncher implements Consumer<Object> {

    public final GameDetailActivity activity;

    public GameCouponLauncher(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        CouponListActivity.start(activity.self, activity.game.getId());
    }
}
