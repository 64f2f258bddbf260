/*
 * Completes a phone-binding request on BindPhoneActivity without refreshing the user. Success
 * dismisses the loading indicator, toasts the server message and finishes the activity, while
 * failure only dismisses the indicator and keeps the screen open.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.BindPhoneActivity;

import app.net.HttpCallback;

import lib.util.ToastUtils;
import common.view.ViewUtils;

public class BindPhoneResultCallback extends HttpCallback<JBeanBase> {

    public final BindPhoneActivity activity;

    public BindPhoneResultCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanBase result) {
        ViewUtils.dismissLoading();
        ToastUtils.show(BindPhoneActivity.getHostContext(activity), result.getMsg());
        activity.finish();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ViewUtils.dismissLoading();
    }

}
