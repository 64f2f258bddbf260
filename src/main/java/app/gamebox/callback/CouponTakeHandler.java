/*
 * Handles the reply to a take-coupon request from a CouponAdapter row. Unlike the other coupon
 * handlers it posts nothing on RxBus, and both outcomes hide the loading view first.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.CouponAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;

import app.core.ConfigManager;
import app.net.HttpCallback;
import common.view.ViewUtils;
import lib.util.ToastUtils;

public class CouponTakeHandler extends HttpCallback {
    private final JBeanAllCoupon.DataBean.BeanAllCoupon coupon;
    private final CouponAdapter adapter;

    public CouponTakeHandler(CouponAdapter adapter, JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(Object o) {
        ViewUtils.hideLoading();
        // Success sets the global couponRedPoint flag, marks this coupon taken and redraws the whole
        // list. Failure leaves the coupon unchanged.
        ConfigManager.INSTANCE.couponRedPoint = true;

        coupon.setTakeStatus(true);
        adapter.notifyDataSetChanged();

        ToastUtils.showToast(adapter.activity, "领取成功，请前往'我的-代金券'查看~");
    }

    @Override
    public void onFailure(int i, String s) {
        // Failure hides the loading view and drops the error code and message without telling the
        // user.
        ViewUtils.hideLoading();
    }
}
