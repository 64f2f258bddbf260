/*
 * Opens the game card page in the in-app web screen through startByWeekMonthCard, passing true for
 * its flag. The URL is fetched from WebUrls on each event, and the event value is ignored.
 */
package app.coupon.mine.ui;

import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.WebUrls;

import io.reactivex.functions.Consumer;

public class CouponListWeekMonthCardConsumer implements Consumer<Object> {
    private final CouponListActivity activity;

    public CouponListWeekMonthCardConsumer(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) {
        WebViewActivity.startByWeekMonthCard(activity.self,
                WebUrls.getGameCardUrl(), true);
    }
}
