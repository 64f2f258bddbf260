/*
 * Confirm handler of a delete dialog on the order detail page: it shows a loading indicator and
 * asks MainApi.changeOrderStatus to set the order to 100, with FinishCallback handling the reply.
 * FinishCallback is public and static so the other delete listeners reuse it for orders and trades
 * alike.
 */
package app.base.core.ui.ixnelor;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.util.ToastUtils;

/**
 * 买家删除未完成的订单（状态 100），成功后关闭页面
 */
public class DeleteOrderListener implements DialogInterface.OnClickListener {

    public final IxneLorDetailActivity activity;

    public DeleteOrderListener(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a loaded order there is no order id, so the click is ignored before any
        // indicator is shown.
        if (activity.orderBean == null) {
            return;
        }
        ViewUtils.showLoading(activity.self, "请稍等……");
        // The which argument is not checked, so any dialog button wired to this listener sends the
        // delete.
        MainApi.instance.changeOrderStatus(activity.self, activity.orderBean.getOrderId(), "100", new FinishCallback(activity));
    }

    /**
     * 删除成功：提示、告知列表页（结果码 4）并关闭详情
     */
    public static class FinishCallback extends HttpCallback<JBeanBase> {

        public final IxneLorDetailActivity activity;

        public FinishCallback(IxneLorDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(JBeanBase bean) {
            ViewUtils.dismissLoading();
            String msg = bean.getMsg();
            // The server's message is shown if it has one, else the default deleted text.
            ToastUtils.show(activity.self, TextUtils.isEmpty(msg) ? "删除成功" : msg);
            activity.setResult(4);
            // setResult comes before finish so the result code travels back with the closing
            // activity.
            activity.finish();
        }

        @Override
        public void onFailure(int code, String msg) {
            // On failure the page stays open and only the indicator goes away.
            ViewUtils.dismissLoading();
        }
    }
}
