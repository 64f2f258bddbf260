/*
 * Opens the coupon screen through MyCouponActivity.start(activity, true) once
 * MainMySelfFragment.checkLogin passes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import io.reactivex.functions.Consumer;

public class MySelfCouponClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfCouponClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        // Uses the static starter with a true flag, while the Mine and OldMine coupon handlers use
        // IntentUtils with only the class.
        MyCouponActivity.start(fragment.activity, true);
    }
}
