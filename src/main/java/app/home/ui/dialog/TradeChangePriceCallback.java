/*
 * HTTP callback that loads fee settings into the trade price dialog. Success copies feeRate,
 * minFeePtb and text1 from the response data, and failure installs fixed defaults.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.a3733.gamebox.widget.dialog.TradeChangePriceDialog;

import app.net.HttpCallback;

import common.view.ViewUtils;

public class TradeChangePriceCallback extends HttpCallback {
    public final TradeChangePriceDialog dialog;

    public TradeChangePriceCallback(TradeChangePriceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.hideLoading();
        // 5.0 / 100 is evaluated in floating point, giving 0.05. text1 becomes an empty string.
        dialog.feeRate = 5.0 / 100;
        dialog.minFeePtb = 50;
        dialog.text1 = "";
    }

    @Override
    public void onSuccess(Object o) {
        JBeanIxneLorPaySum bean = (JBeanIxneLorPaySum) o;
        ViewUtils.hideLoading();
        JBeanIxneLorPaySum.PaySumBean data = bean.getData();
        // Null data leaves the dialog's current fee values unchanged.
        if (data != null) {
            dialog.feeRate = data.getFeeRate();
            dialog.minFeePtb = data.getMinFeePtb();
            dialog.text1 = data.getText1();
        }
    }
}
