/*
 * HTTP callback for the nickname dialog. Success hides loading, stores the returned user through
 * UserManager.updateUser and shows the server message. Failure only hides loading.
 */
package app.home.ui.dialog;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.widget.dialog.SetNicknameDialog;

import app.core.UserManager;
import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public class SetNicknameCallback extends HttpCallback {
    public final SetNicknameDialog dialog;

    public SetNicknameCallback(SetNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanUser bean = (JBeanUser) o;
        ViewUtils.hideLoading();
        UserManager userManager = UserManager.INSTANCE;
        Activity activity = dialog.activity;
        userManager.updateUser(bean.getData());
        ToastUtils.show(dialog.activity, bean.getMsg());
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.hideLoading();
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        // Dismisses the dialog as soon as the request starts, after the superclass onStart runs,
        // so the dialog is not open while the response is awaited.
        dialog.dismiss();
    }
}
