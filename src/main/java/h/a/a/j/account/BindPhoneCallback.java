/*
 * First step of phone binding on BindPhoneActivity: once the bind request succeeds, it toasts the
 * server message and fetches the user info again, handing that result to BindPhoneSuccessCallback,
 * which stores the user and closes the screen.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.BindPhoneActivity;

import app.net.HttpCallback;
import app.net.MainApi;

import lib.util.ToastUtils;
import common.view.ViewUtils;

public class BindPhoneCallback extends HttpCallback<JBeanBase> {

    public final BindPhoneActivity activity;

    public BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanBase result) {
        ToastUtils.show(BindPhoneActivity.getToastContext(activity), result.getMsg());
        MainApi.instance.getUserInfo(true, activity.self, new BindPhoneSuccessCallback(activity));
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // Loading is dismissed here only on failure; on success it stays up until
        // BindPhoneSuccessCallback receives the refreshed user.
        ViewUtils.dismissLoading();
    }

}
