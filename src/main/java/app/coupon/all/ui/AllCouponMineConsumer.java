/*
 * Opens the user's own coupon list from the all-coupons screen. A logged-out user is sent to the
 * login screen for a result instead. The login state is checked again on every event.
 */
package app.coupon.all.ui;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import app.core.UserManager;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class AllCouponMineConsumer implements Consumer<Object> {

    private final AllCouponActivity activity;

    public AllCouponMineConsumer(AllCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) throws Exception {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(AllCouponActivity.activityOf(activity));
        } else {
            IntentUtils.start(AllCouponActivity.contextOf(activity), MyCouponActivity.class);
        }
    }
}
