/*
 * Handles the reply to a take-coupon request from a CouponAllNewAdapter row. Success hides the
 * loading view, sets the global couponRedPoint flag, marks the coupon taken, redraws the list,
 * posts two RxBus events and shows a toast. Failure only hides the loading view.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.CouponAllNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;

import app.core.ConfigManager;
import app.net.HttpCallback;
import common.view.ViewUtils;
import lib.common.base.event.RxBus;
import lib.util.ToastUtils;

public class CouponAllNewTakeHandler extends HttpCallback {
    private final JBeanAllCoupon.DataBean.BeanAllCoupon coupon;
    private final CouponAllNewAdapter adapter;

    public CouponAllNewTakeHandler(CouponAllNewAdapter adapter, JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(Object o) {
        ViewUtils.hideLoading();
        ConfigManager.INSTANCE.couponRedPoint = true;

        coupon.setTakeStatus(true);
        adapter.notifyDataSetChanged();

        // The coupon itself goes on the bus first, followed by a generic RxBusBaseMessage with
        // code 10000 and empty text.
        RxBus.Holder.INSTANCE.relay.accept(coupon);
        RxBus.Holder.INSTANCE.relay.accept(new RxBusBaseMessage(10000, ""));
        ToastUtils.showToast(adapter.activity, "领取成功，请前往'我的-代金券'查看~");
    }

    @Override
    public void onFailure(int i, String s) {
        ViewUtils.hideLoading();
    }
}
