/*
 * Confirm handler for the seller's delete: it calls MainApi.changeTradeStatus rather than the
 * order request, keyed by the trade's numeric id as a string, and reuses
 * DeleteOrderListener.FinishCallback to toast, set result 4 and close.
 */
package app.base.core.ui.ixnelor;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

import app.net.MainApi;

import common.view.ViewUtils;

/**
 * 卖家删除已出售或已撤销的交易（状态 100），成功后关闭页面
 */
public class DeleteTradeListener implements DialogInterface.OnClickListener {

    public final IxneLorDetailActivity activity;

    public DeleteTradeListener(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Checked before showing the indicator, since no callback would dismiss it.
        if (activity.tradeBean == null) {
            return;
        }
        ViewUtils.showLoading(activity.self, "请稍等……");
        MainApi.instance.changeTradeStatus(activity.self, String.valueOf(activity.tradeBean.getId()), "100",
                new DeleteOrderListener.FinishCallback(activity));
    }
}
