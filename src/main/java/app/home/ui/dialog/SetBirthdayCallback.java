/*
 * HTTP callback for the birthday dialog. Both outcomes hide loading and close the dialog, and only
 * success also shows the server message.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.widget.dialog.SetBirthdayDialog;

import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public class SetBirthdayCallback extends HttpCallback {
    public final SetBirthdayDialog dialog;

    public SetBirthdayCallback(SetBirthdayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a JBeanUserEx or this cast throws. Only its base message is used.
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
