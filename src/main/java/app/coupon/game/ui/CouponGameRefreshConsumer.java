/*
 * Reapplies the layout padding to the coupon game screen's container when a bus message with code
 * 10000 arrives. Other codes are ignored, and events must be RxBusBaseMessage instances for the
 * cast.
 */
package app.coupon.game.ui;

import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.coupon.game.CouponGameActivity;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

public class CouponGameRefreshConsumer implements Consumer {

    private final CouponGameActivity activity;

    public CouponGameRefreshConsumer(CouponGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        RxBusBaseMessage msg = (RxBusBaseMessage) o;
        int code = msg.getCode();
        if (code == 10000) {
            AppConfig.applyLayoutPadding(activity.layoutContainer, activity.self);
        }
    }
}
