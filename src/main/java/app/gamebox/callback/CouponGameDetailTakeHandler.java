/*
 * Handles the reply to a take-coupon request from one CouponGameDetailNewAdapter row holder,
 * reaching the adapter through holder.adapter. Success hides loading, sets couponRedPoint, marks
 * the coupon taken, redraws, posts two RxBus events and toasts, then may broadcast a refresh.
 * Failure only hides the loading view.
 */
package app.gamebox.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;

import app.core.ConfigManager;
import app.net.HttpCallback;
import common.view.ViewUtils;
import lib.common.base.event.RxBus;
import lib.util.ToastUtils;

public class CouponGameDetailTakeHandler extends HttpCallback {
    private final JBeanAllCoupon.DataBean.BeanAllCoupon coupon;
    private final CouponGameDetailNewAdapter.Holder holder;

    public CouponGameDetailTakeHandler(CouponGameDetailNewAdapter.Holder holder, JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(Object o) {
        ViewUtils.hideLoading();
        ConfigManager.INSTANCE.couponRedPoint = true;

        coupon.setTakeStatus(true);
        holder.adapter.notifyDataSetChanged();

        RxBus.Holder.INSTANCE.relay.accept(coupon);
        RxBus.Holder.INSTANCE.relay.accept(new RxBusBaseMessage(10000, ""));
        ToastUtils.showToast(holder.adapter.activity, "领取成功，请前往'我的-代金券'查看~");

        // The broadcast is sent only when the adapter has a non-empty refreshAction. It goes out
        // through hostActivity, with that string as the intent action, so listeners elsewhere can
        // reload.
        if (!TextUtils.isEmpty(holder.adapter.refreshAction)) {
            Intent intent = new Intent();
            intent.setAction(holder.adapter.refreshAction);
            holder.adapter.hostActivity.sendBroadcast(intent);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        ViewUtils.hideLoading();
    }
}
