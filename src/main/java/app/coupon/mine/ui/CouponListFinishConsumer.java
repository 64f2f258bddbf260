/*
 * Finishes the coupon list screen whenever the event fires, ignoring the event value. It does the
 * same as CouponListCloseConsumer.
 */
package app.coupon.mine.ui;

import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;

import io.reactivex.functions.Consumer;

public class CouponListFinishConsumer implements Consumer<Object> {
    private final CouponListActivity activity;

    public CouponListFinishConsumer(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) {
        activity.finish();
    }
}
