/*
 * Handles the reply to a take-coupon request from a CouponAllAdapter row. Success hides the
 * loading view, sets the global couponRedPoint flag, marks the coupon taken, redraws the list,
 * posts the coupon on RxBus and shows a toast. Failure only hides the loading view and leaves the
 * coupon untaken.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.CouponAllAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;

import app.core.ConfigManager;
import app.net.HttpCallback;
import common.view.ViewUtils;
import lib.common.base.event.RxBus;
import lib.util.ToastUtils;

public class CouponAllTakeHandler extends HttpCallback {
    private final JBeanAllCoupon.DataBean.BeanAllCoupon coupon;
    private final CouponAllAdapter adapter;

    public CouponAllTakeHandler(CouponAllAdapter adapter, JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(Object o) {
        ViewUtils.hideLoading();
        ConfigManager.INSTANCE.couponRedPoint = true;

        coupon.setTakeStatus(true);
        adapter.notifyDataSetChanged();

        RxBus.Holder.INSTANCE.relay.accept(coupon);
        ToastUtils.showToast(adapter.activity, "领取成功，请前往'我的-代金券'查看~");
    }

    @Override
    public void onFailure(int i, String s) {
        ViewUtils.hideLoading();
    }
}
