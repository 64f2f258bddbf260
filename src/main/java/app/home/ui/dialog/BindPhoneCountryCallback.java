/*
 * HTTP callback for the bind-phone dialog's country request. On success it hides loading, shows
 * the server message, copies the dialog's countryCode onto the cached user and closes the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

import app.core.UserManager;
import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public class BindPhoneCountryCallback extends HttpCallback {
    public final BindPhoneDialog dialog;

    public BindPhoneCountryCallback(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBase bean = (JBeanBase) o;
        ViewUtils.hideLoading();
        ToastUtils.show(dialog.activity, bean.getMsg());
        UserManager userManager = UserManager.INSTANCE;
        int countryCode = dialog.countryCode;
        BeanUser user = userManager.getUser();
        // When UserManager holds no user the code is not stored, but the dialog still closes.
        if (user != null) {
            user.setCountryCode(countryCode);
        }
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure only hides the loading indicator and leaves the dialog open.
        ViewUtils.hideLoading();
    }
}
