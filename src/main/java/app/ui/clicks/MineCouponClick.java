/*
 * Opens MyCouponActivity from MainMineFragment only after MainMineFragment.checkLogin returns
 * true.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineCouponClick implements Consumer<Object> {
    public final MainMineFragment fragment;
    public MineCouponClick(MainMineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Returning here on false means a logged-out click launches nothing from this handler.
        if (!MainMineFragment.checkLogin(fragment, true)) {
            return;
        }
        // Starts the screen through IntentUtils with only the class, while MySelfCouponClick calls
        // MyCouponActivity.start with a flag.
        IntentUtils.start(fragment.activity, MyCouponActivity.class);
    }
}
