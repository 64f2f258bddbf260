/*
 * Answers TradeCancelSellDialog: a confirmed answer asks IxneLorDetailActivity.changeTradeStatus
 * to move the shown trade to status 5, and a declined one does nothing.
 */
package app.base.core.ui.ixnelor;

import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;

/**
 * 卖家确认取消出售：交易状态改为 5（已撤销）
 */
public class CancelSellListener implements TradeCancelSellDialog.CancelSellListener {

    public final IxneLorDetailActivity activity;

    public CancelSellListener(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelSell(boolean isConfirm) {
        // A null tradeBean means no trade is loaded and there is no id to send; the numeric id
        // goes out as a string.
        if (isConfirm && activity.tradeBean != null) {
            IxneLorDetailActivity.changeTradeStatus(activity, String.valueOf(activity.tradeBean.getId()), "5");
        }
    }
}
