/*
 * HTTP callback for the bind-phone dialog's reset request. Success hides loading, shows the server
 * message, sets the cached user's country code to 0 and closes the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

import app.core.UserManager;
import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public class BindPhoneResetCallback extends HttpCallback {
    public final BindPhoneDialog dialog;

    public BindPhoneResetCallback(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBase bean = (JBeanBase) o;
        ViewUtils.hideLoading();
        ToastUtils.show(dialog.activity, bean.getMsg());
        BeanUser user = UserManager.INSTANCE.getUser();
        // Without a cached user nothing is reset, but the dialog still closes.
        if (user != null) {
            user.setCountryCode(0);
        }
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure only hides loading, so the dialog stays open.
        ViewUtils.hideLoading();
    }
}
