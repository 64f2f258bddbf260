/*
 * Answer of the first-coupon query: IndexFirstReceiveCouponDialog is shown only when data exists,
 * says not yet received, and the activity is still alive.
 */
package app.comment;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog;

import app.net.HttpCallback;

import lib.common.base.util.IntentUtils;

/**
 * 首页第一次显示时查询首充代金券：还没领取就弹出首充券对话框
 */
public class FirstReceiveCouponCallback extends HttpCallback<JBeanCouponFisrtReceive> {

    public final CouponManager couponManager;
    public final Activity activity;

    public FirstReceiveCouponCallback(CouponManager couponManager, Activity activity) {
        this.couponManager = couponManager;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanCouponFisrtReceive bean) {
        // Missing data counts the same as already received, so nothing is shown.
        if (bean.getData() == null || bean.getData().isIsReceive()) {
            return;
        }
        // The activity may have closed while the request was in flight, and a dialog on a finished
        // activity cannot be shown.
        if (IntentUtils.isFinishingOrDestroyed(activity)) {
            return;
        }
        new IndexFirstReceiveCouponDialog(activity).show();
    }

    /**
     * A failed query stays silent and is not retried here.
     */
    @Override
    public void onFailure(int code, String msg) {
    }
}
