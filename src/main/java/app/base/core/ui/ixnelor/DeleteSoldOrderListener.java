/*
 * Confirm handler for deleting a completed order record; it sends the same request and status 100
 * as DeleteOrderListener and reuses its FinishCallback, so success closes the detail page with
 * result 4.
 */
package app.base.core.ui.ixnelor;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

import app.net.MainApi;

import common.view.ViewUtils;

/**
 * 买家删除已完成的订单记录（状态 100），成功后关闭页面
 */
public class DeleteSoldOrderListener implements DialogInterface.OnClickListener {

    public final IxneLorDetailActivity activity;

    public DeleteSoldOrderListener(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Returns before the indicator is shown, since nothing would dismiss it without a request.
        if (activity.orderBean == null) {
            return;
        }
        ViewUtils.showLoading(activity.self, "请稍等……");
        MainApi.instance.changeOrderStatus(activity.self, activity.orderBean.getOrderId(), "100",
                new DeleteOrderListener.FinishCallback(activity));
    }
}
