/*
 * Handles the pay-URL reply for one OrderAdapter order row. Success opens
 * WebViewActivity.startByOrder from the adapter's tradeFragment with the URL and the number 1.
 * Failure toasts the server message.
 */
package app.gamebox.callback;

import android.text.TextUtils;

import com.a3733.gamebox.adapter.OrderAdapter;
import com.a3733.gamebox.bean.JBeanIxneLorPayUrl;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.net.HttpCallback;
import lib.util.ToastUtils;

public class MyOrderPayHandler extends HttpCallback {
    private final OrderAdapter.MyOrderHolder holder;

    public MyOrderPayHandler(OrderAdapter.MyOrderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanIxneLorPayUrl bean = (JBeanIxneLorPayUrl) o;
        JBeanIxneLorPayUrl.DataBean data = bean.getData();
        // A missing data block or an empty URL ends silently, with no toast.
        if (data != null) {
            String payUrl = data.getPayUrl();
            if (!TextUtils.isEmpty(payUrl)) {
                WebViewActivity.startByOrder(holder.adapter.tradeFragment, payUrl, 1);
            }
        }
    }

    @Override
    public void onFailure(int i, String s) {
        ToastUtils.showToast(holder.adapter.activity, s);
    }
}
