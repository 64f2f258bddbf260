/*
 * Handles the reply to the SMS-code request sent by AppHelper.sendSmsCode. Success closes the
 * loading dialog and shows the server message. Failure closes it and resets codeButton without
 * showing msg.
 */
package app.comment;

import android.app.Activity;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.widget.GetCodeButton;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public final class SmsCodeCallback extends HttpCallback {
    public final GetCodeButton codeButton;
    public final Activity activity;

    @Override
    public void onSuccess(Object jBeanBase) {
        JBeanBase base = (JBeanBase) jBeanBase;
        ViewUtils.dismissLoading();
        ToastUtils.show(activity, base.getMsg());
    }

    public SmsCodeCallback(GetCodeButton codeButton, Activity activity) {
        this.codeButton = codeButton;
        this.activity = activity;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        ViewUtils.dismissLoading();
        codeButton.reset();
    }

}
