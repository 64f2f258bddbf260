/*
 * Hides MainGameFragment's first-receive coupon image once the server reports the coupon as
 * received, and shows it otherwise. A failed request leaves the image as it was.
 */
package app.ui.clicks;

import android.view.View;

import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.ui.MainGameFragment;

import app.net.HttpCallback;

public class FirstReceiveCouponUpdater extends HttpCallback {
    public final MainGameFragment fragment;

    public FirstReceiveCouponUpdater(MainGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the request was made for a JBeanCouponFisrtReceive response. Any other
        // type throws ClassCastException.
        JBeanCouponFisrtReceive bean = (JBeanCouponFisrtReceive) data;
        boolean isReceive = bean.getData().isIsReceive();
        fragment.ivFirstReceiveCoupon.setVisibility(isReceive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
