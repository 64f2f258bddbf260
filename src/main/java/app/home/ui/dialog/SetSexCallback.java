/*
 * HTTP callback for the sex dialog. Both outcomes hide loading and close the dialog, and only
 * success shows the server message.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.widget.dialog.SetSexDialog;

import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public class SetSexCallback extends HttpCallback {
    public final SetSexDialog dialog;

    public SetSexCallback(SetSexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to JBeanUserEx, so any other response type throws ClassCastException
        // here.
        JBeanBase bean = (JBeanUserEx) o;
        ViewUtils.hideLoading();
        ToastUtils.show(dialog.activity, bean.getMsg());
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.hideLoading();
        dialog.dismiss();
    }
}
