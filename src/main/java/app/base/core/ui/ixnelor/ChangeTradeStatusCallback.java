/*
 * Finishes a trade status request that was started with a loading indicator; both outcomes close
 * that indicator, while only success touches the page.
 */
package app.base.core.ui.ixnelor;

import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

/**
 * 上架、下架、取消出售的结果：成功后告知列表页（结果码 4）并重新读取交易状态
 */
public class ChangeTradeStatusCallback extends HttpCallback<JBeanBase> {

    public final IxneLorDetailActivity activity;

    public ChangeTradeStatusCallback(IxneLorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanBase bean) {
        ViewUtils.dismissLoading();
        String msg = bean.getMsg();
        // The server's message is preferred; an empty or null one falls back to the generic
        // success text.
        ToastUtils.show(activity.self, TextUtils.isEmpty(msg) ? "操作成功" : msg);
        activity.setResult(4);
        activity.loadTradeStatus();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the indicator is closed; the status is not reloaded, so the page keeps its previous
        // buttons.
        ViewUtils.dismissLoading();
    }
}
