/*
 * Handles the create-order reply for IxneLorDetailActivity, and both outcomes dismiss the loading
 * dialog. On success it closes the buyer notice dialog if present and opens the pay url through
 * WebViewActivity.startByIxneLorDetail. onFailure shows nothing itself, leaving any message to
 * HttpCallback's toast handling.
 */
package app.ui.clicks.ixnelor;

import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanIxneLorCreateOrder;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

/**
 * 下单结果：关闭买家须知并打开支付页；支付页关闭后进入"我的交易"
 */
public class CreateOrderCallback extends HttpCallback<JBeanIxneLorCreateOrder> {

    public final IxneLorDetailActivity activity;

    public CreateOrderCallback(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanIxneLorCreateOrder bean) {
        ViewUtils.dismissLoading();
        // The notice dialog is closed even when no pay url comes back.
        if (activity.buyToKnowDialog != null) {
            activity.buyToKnowDialog.dismiss();
        }
        JBeanIxneLorCreateOrder.OrderBean data = bean.getData();
        String payUrl = data != null ? data.getPayUrl() : null;
        // Missing data or an empty pay url shows the server message, or a fixed text when that is
        // empty.
        if (TextUtils.isEmpty(payUrl)) {
            ToastUtils.show(activity.self, TextUtils.isEmpty(bean.getMsg()) ? "下单失败" : bean.getMsg());
            return;
        }
        WebViewActivity.startByIxneLorDetail(activity.self, payUrl, true);
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
    }
}
