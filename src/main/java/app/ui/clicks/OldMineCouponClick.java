/*
 * Opens MyCouponActivity from MainMineOldFragment, gated by MainMineOldFragment.checkLogin.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class OldMineCouponClick implements Consumer<Object> {
    public final MainMineOldFragment fragment;
    public OldMineCouponClick(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Logged-out clicks return here and nothing starts.
        if (!MainMineOldFragment.checkLogin(fragment, true)) {
            return;
        }
        // Starts the screen through IntentUtils with only the class, as MineCouponClick does, not
        // through MyCouponActivity.start.
        IntentUtils.start(fragment.activity, MyCouponActivity.class);
    }
}
