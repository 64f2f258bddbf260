/*
 * Handles the reply to a welfare-claim request from a LimitTimeWelfareAdapter. Both outcomes
 * refresh the screen by casting adapter.activity to LimitTimeWelfareActivity, so any other
 * activity type would throw ClassCastException. On success, a WelfareExchangeDialog shows the
 * goods name and type when data is present; otherwise the reply message is toasted.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.LimitTimeWelfareAdapter;
import com.a3733.gamebox.bean.BeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.widget.dialog.WelfareExchangeDialog;

import app.net.HttpCallback;
import lib.util.ToastUtils;

public class LimitTimeWelfareHandler extends HttpCallback {

    private final LimitTimeWelfareAdapter adapter;

    public LimitTimeWelfareHandler(LimitTimeWelfareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanReceiveWelfare bean = (JBeanReceiveWelfare) o;

        ((LimitTimeWelfareActivity) adapter.activity).onRefresh();

        String msg = bean.getMsg();
        BeanReceiveWelfare data = bean.getData();
        if (data != null) {
            new WelfareExchangeDialog(adapter.activity, data.getGoodsName(), data.getType()).show();
        } else {
            ToastUtils.showToast(adapter.activity, msg);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        ((LimitTimeWelfareActivity) adapter.activity).onRefresh();
    }

}
