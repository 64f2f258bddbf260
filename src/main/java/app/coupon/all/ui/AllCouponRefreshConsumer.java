/*
 * Refreshes the all-coupons screen's red point when a bus message with code 10000 arrives.
 * Messages with any other code are ignored. The event must be an RxBusBaseMessage for the cast to
 * succeed.
 */
package app.coupon.all.ui;

import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;

import io.reactivex.functions.Consumer;

public class AllCouponRefreshConsumer implements Consumer {

    private final AllCouponActivity activity;

    public AllCouponRefreshConsumer(AllCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        RxBusBaseMessage msg = (RxBusBaseMessage) o;
        if (msg.getCode() == 10000) {
            AllCouponActivity.refreshRedPointOf(activity);
        }
    }
}
