/*
 * Triggers the coupon fragment's refresh when the string event "coupon_refresh" arrives. Other
 * strings are ignored, and the event must be a String for the cast.
 */
package app.coupon.mine.ui;

import com.a3733.gamebox.ui.coupon.mine.CouponFragment;

import io.reactivex.functions.Consumer;

public class CouponFragmentRefreshConsumer implements Consumer {

    private final CouponFragment fragment;

    public CouponFragmentRefreshConsumer(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        String event = (String) o;
        if (event.equals("coupon_refresh")) {
            fragment.onRefresh();
        }
    }
}
