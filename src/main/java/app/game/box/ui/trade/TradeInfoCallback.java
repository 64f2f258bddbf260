/*
 * Receives the fee settings for the edit-trade screen, stores them on the activity, and recomputes
 * the displayed proceeds from the price already typed. Both outcomes close the loading indicator.
 */
package app.game.box.ui.trade;

import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

/**
 * 小号的手续费率、最低手续费和说明文字到手后，按当前售价重算售出可得
 */
public class TradeInfoCallback extends HttpCallback<JBeanIxneLorPaySum> {

    public final IxneLorEditTradeActivity activity;

    public TradeInfoCallback(IxneLorEditTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanIxneLorPaySum bean) {
        ViewUtils.dismissLoading();
        JBeanIxneLorPaySum.PaySumBean data = bean.getData();
        // A reply without data leaves the earlier fee values and the display as they were.
        if (data == null) return;
        activity.feeRate = data.getFeeRate();
        activity.minCharge = data.getMinFeePtb();
        activity.priceTipsPrefix = data.getText1();
        CharSequence price = activity.etPrice.getText();
        // Passing the whole text as the changed range makes the activity redo its calculation as
        // if the user had just typed the price.
        activity.onTextChanged(price, 0, 0, price.length());
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
    }
}
