/*
 * Handles confirming the first-coupon dialog. It opens the first-charge H5 page, posts the
 * coupon-shown event on the RxBus relay, notifies the coupon listener and dismisses the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog;

import app.comment.CouponDialogActionListener;
import app.net.AppEnvironment;

import lib.common.base.event.RxBus;

import io.reactivex.functions.Consumer;

public class FirstCouponConfirmConsumer implements Consumer<Object> {
    public final IndexFirstReceiveCouponDialog dialog;

    public FirstCouponConfirmConsumer(IndexFirstReceiveCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // The page URL is the environment base URL plus a fixed path, and the third argument is
        // passed through as given.
        WebViewActivity.startNoToolBar(dialog.context, AppEnvironment.INSTANCE.baseUrl + "h5/firstcharge/index", -693193);

        // 首充券已显示
        RxBus.Holder.INSTANCE.relay.accept("float_image_first_coupon_show");

        // A non-null couponListener must be a CouponDialogActionListener, or the cast throws.
        if (dialog.couponListener != null) {
            ((CouponDialogActionListener) dialog.couponListener).onCoupon();
        }

        dialog.dismiss();
    }
}
