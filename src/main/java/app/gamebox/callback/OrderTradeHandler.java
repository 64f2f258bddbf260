/*
 * Handles an order-action reply for an OrderAdapter. Both outcomes toast the message, and success
 * also refreshes tradeFragment.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.OrderAdapter;
import com.a3733.gamebox.bean.JBeanBase;

import app.net.HttpCallback;
import lib.util.ToastUtils;

public class OrderTradeHandler extends HttpCallback {
    private final OrderAdapter adapter;

    public OrderTradeHandler(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBase bean = (JBeanBase) o;

        ToastUtils.showToast(adapter.activity, bean.getMsg());

        // tradeFragment may be null, in which case success only shows the toast.
        if (adapter.tradeFragment != null) {
            adapter.tradeFragment.onRefresh();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        ToastUtils.showToast(adapter.activity, s);

    }
}
