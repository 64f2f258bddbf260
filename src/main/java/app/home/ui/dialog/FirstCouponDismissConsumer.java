/*
 * Closes the first-coupon dialog without opening the page. Like the confirm path, it still posts
 * the same coupon-shown event and notifies the coupon listener.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog;

import app.comment.CouponDialogActionListener;

import lib.common.base.event.RxBus;

import io.reactivex.functions.Consumer;

public class FirstCouponDismissConsumer implements Consumer<Object> {
    public final IndexFirstReceiveCouponDialog dialog;

    public FirstCouponDismissConsumer(IndexFirstReceiveCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // 首充券已显示
        RxBus.Holder.INSTANCE.relay.accept("float_image_first_coupon_show");

        // A non-null couponListener that is not a CouponDialogActionListener makes the cast throw
        // before dismiss runs.
        if (dialog.couponListener != null) {
            ((CouponDialogActionListener) dialog.couponListener).onCoupon();
        }

        dialog.dismiss();
    }
}
